/*
 * Runs the game board: a 10×10 grid of Katak cells, three slot pieces (elementlar) with a prepared
 * next set in bufElement, and a piece the player drags. Touch input enters through ushlandi,
 * yurayapti and quyvordi, in that order, and each call changes the state field. update is called
 * every frame: it advances the timed states, writes a dropped piece into the grid, clears full
 * lines, refills the slots and sets GAME_OVER when no slot piece fits. saveNew and loadNew copy
 * the board, slots and score to and from the static arrays in PrefSave.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Stol {
    /**
     * Values of the state field, which update switches on; stateTime restarts at 0 on most state
     * changes.
     */
    public static final int KUTAYAPTI = 0;
    public static final int USHLANDI = 1;
    public static final int QAYTAYAPTI = 2;
    public static final int STOLGA_TUSHAYAPTI = 3;
    public static final int YURAYAPTI = 4;
    public static final int GAME_OVER = 5;

    /**
     * MathUtils.random(NARSALAR_SONI - 1) is inclusive, so piece indices 0..33 are drawn, giving
     * 34 kinds.
     */
    public static final int NARSALAR_SONI = 34;

    /**
     * Seconds spent in the current state, compared against the timing constants in Sonlar and
     * Narsa.
     */
    float stateTime;

    /**
     * Render and ulishgaTekshir both allow null entries, because a line is nulled after it is
     * moved during a clear and refilled later in the same loop.
     */
    Katak[][] array = new Katak[10][10];
    /**
     * While true, update animates the slot pieces rising and ushlandi ignores touches; it is
     * cleared after Narsa.PASTDAN_CHIQISH_VAQTI.
     */
    public boolean pastdanChiqayapti;
    float pastdanTime;

    /**
     * A slot is null while its piece is held or after the piece has been placed; new pieces arrive
     * only when all three are null.
     */
    Narsa[] elementlar = new Narsa[3];
    Narsa[] bufElement = null;
    /**
     * Touch areas of the slots: with i * 4 - 1, slot 0 starts at x -1, slot 1 at 3 and slot 2 at
     * 7, each 4 by 4.
     */
    public Rectangle[] rectlar = new Rectangle[3];


    Narsa ushlangan;
    /**
     * Slot the held piece came from, so a rejected drop can put it back; it is set to -1 after the
     * return.
     */
    int ushlanganSon;

    /**
     * Score: +2 per cell of a placed piece and +1 per cell in a cleared line; nuqtaBer reads it.
     */
    public int ochko;
    /**
     * Cells pushed out of the grid during a clear; they are still drawn until KATAK_YURISH_VAQTI
     * ends, then handed to Katak.ol.
     */
    ArrayList<Katak> ulayotganlari = new ArrayList<>();


    /**
     * Keeps the sound from playing on the first deal from the constructor.
     */
    boolean birinchiKirish = true;
    float pastgiNuqta = -4.5f;
    public int state;

    /**
     * The grid must be filled before loadNew runs, because loadNew recolours existing cells in
     * place.
     */
    public Stol(float pastgiJoyi) {
        pastgiNuqta = pastgiJoyi;

        for (int i = 0; i < rectlar.length; i++) {
            rectlar[i] = new Rectangle(i * 4 - 1, pastgiNuqta, 4, 4);
        }
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                array[i][j] = Katak.ber(i, j, 0);
            }
        }
        if (PrefSave.back) {
            loadNew();
        } else {
            yangiElement();
            ochko = 0;
        }
        state = KUTAYAPTI;
    }

    /**
     * loadNew treats a stored value <= 0 as an empty cell and rebuilds it from that value, and
     * anything above 0 as a colour passed to NarsaFab.rangBer.
     */
    public void saveNew() {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (array[i][j].bushmi()) {
                    PrefSave.orqaStol[i][j] = array[i][j].soni;
                } else {
                    PrefSave.orqaStol[i][j] = NarsaFab.rangiNechchi(array[i][j].rangi);
                }
            }
        }
        for (int i = 0; i < elementlar.length; i++) {
            if (elementlar[i] == null) {
                // The held piece is saved back into its own slot. When quyvordi calls this, the
                // piece is not yet written into the grid.
                if (i == ushlanganSon && ushlangan != null) {
                    PrefSave.orqaElementlar[i] = ushlangan.nechanchi;
                } else {
                    PrefSave.orqaElementlar[i] = 0;
                }
            } else {
                PrefSave.orqaElementlar[i] = elementlar[i].nechanchi;
            }
        }
        PrefSave.orqaOchko = ochko;
        // Tells the next constructor to restore from these arrays instead of dealing new pieces.
        PrefSave.back = true;
    }

    /**
     * If a buffer exists and all three slots are filled, the current slot pieces move into the
     * buffer and are reset to rise from 7 units lower. Then the grid, slots and score are rebuilt
     * from PrefSave.
     */
    public void loadNew() {
        if (bufElement != null) {
            boolean ok = true;
            for (int i = 0; i < elementlar.length; i++) {
                if (elementlar[i] == null) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                for (int i = 0; i < elementlar.length; i++) {
                    bufElement[i] = elementlar[i];
                    bufElement[i].pos.y = pastgiNuqta - 7;
                    bufElement[i].statePos.set(bufElement[i].pos);
                    bufElement[i].state = Narsa.PASTDAN_CHIQAYAPTI;
                    bufElement[i].stateTime = 0;
                    bufElement[i].update(0);
                }
            }
        }


        // Empty cells are returned through Katak.ol and recreated from the stored value; coloured
        // cells keep their object and only get a new colour.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (PrefSave.orqaStol[i][j] <= 0) {
                    Katak.ol(array[i][j]);
                    array[i][j] = Katak.ber(i, j, PrefSave.orqaStol[i][j]);
                } else {
                    array[i][j].rangBer(NarsaFab.rangBer(PrefSave.orqaStol[i][j]));
                }
            }
        }

        for (int i = 0; i < elementlar.length; i++) {
            // 0 marks an empty slot, so the stored value is reduced by one before it is passed to
            // NarsaFab.ber.
            if (PrefSave.orqaElementlar[i] == 0) {
                elementlar[i] = null;
            } else {
                // Start and target positions are both the slot, and the state is PASTDA, so
                // restored pieces appear in place without rising.
                Vector2 joyi = new Vector2(i * 4 - 1, pastgiNuqta);
                Vector2 posi = new Vector2(i * 4 - 1, pastgiNuqta);
                Narsa narsa = NarsaFab.ber(PrefSave.orqaElementlar[i] - 1, joyi, posi);
                narsa.state = Narsa.PASTDA;
                narsa.pos.set(narsa.pastdagiPos);
                elementlar[i] = narsa;
            }
        }

        ochko = PrefSave.orqaOchko;
        // Cleared so the saved board is restored only once.
        PrefSave.back = false;
        ushlangan = null;
        state = KUTAYAPTI;
    }

    /**
     * The slots always receive the set drawn in advance, and a fresh set is drawn into the buffer
     * at once. Only the first call draws twice: once to fill the buffer and once to refill it.
     */
    private void yangiElement() {
        if (bufElement == null) {
            bufElement = new Narsa[3];
            // bufferga taxlab qo'yamiz
            for (int i = 0; i < bufElement.length; i++) {
                int nechanchi = MathUtils.random(NARSALAR_SONI - 1);

                Vector2 joyi = new Vector2(i * 4 - 1, pastgiNuqta);
                // Start 7 units below the slot, so the pieces rise to joyi during the
                // pastdanChiqayapti animation.
                Vector2 posi = new Vector2(i * 4 - 1, pastgiNuqta - 7);
                bufElement[i] = NarsaFab.ber(nechanchi, joyi, posi);
            }
        }

        // bufferdagini aslidagiga o'tkazib qo'yamiz
        for (int i = 0; i < bufElement.length; i++) {
            elementlar[i] = bufElement[i];
            bufElement[i] = null;
        }

        // va yana yangisini taxlaymiz
        for (int i = 0; i < bufElement.length; i++) {
            int nechanchi = MathUtils.random(NARSALAR_SONI - 1);

            Vector2 joyi = new Vector2(i * 4 - 1, pastgiNuqta);
            Vector2 posi = new Vector2(i * 4 - 1, pastgiNuqta - 7);
            bufElement[i] = NarsaFab.ber(nechanchi, joyi, posi);
        }

        if (!birinchiKirish) {
            Assets.playSound(Assets.past);
        }
        pastdanChiqayapti = true;
        pastdanTime = 0;
        birinchiKirish = false;
    }

    // chaqirilganda elementni yuqoriga olib chiqadi
    public void ushlandi(float x, float y) {
        // Pickup works only when idle and not while the slots are still rising.
        if (state != KUTAYAPTI || pastdanChiqayapti) return;
        for (int i = 0; i < rectlar.length; i++) {
            Rectangle rect = rectlar[i];
            if (rect.contains(x, y) && elementlar[i] != null) {
                ushlangan = elementlar[i];
                ushlanganSon = i;
                elementlar[i] = null;

                // The pointer x is shifted by half of ushlangan.x and y is raised by 1.5, the same
                // as in yurayapti and quyvordi. For example, with ushlangan.x = 3, a touch at x 5
                // puts the piece at 3.5.
                x -= ushlangan.x / 2f;
                ushlangan.ushlandi(x, y + 1.5f);

                state = USHLANDI;
                stateTime = 0;
                return;
            }
        }
    }

    // agar element ushlangan bo'lsa, uni harakatlantirib turadi
    public void yurayapti(float x, float y) {
        if (state == USHLANDI) {
            x -= ushlangan.x / 2f;
            ushlangan.yurayapti(x, y + 1.5f);
        }
    }

    /**
     * A drop is accepted only when tushishgaTekshir switches to STOLGA_TUSHAYAPTI. Otherwise the
     * piece goes back to its slot with the cant sound.
     */
    public void quyvordi(float x, float y) {
        if (state == USHLANDI) {
            x -= ushlangan.x / 2f;
            y += 1.5f;
            // The cast in tushishgaTekshir truncates toward zero, so a position such as -0.9 would
            // round to cell 0. This check rejects such drops first.
            if (x < -0.4f || y < -0.4f) {
                orqagaQaytar();
                Assets.playSound(Assets.cant);
                return;
            }
            ushlangan.yurayapti(x, y);
            tushishgaTekshir();
            if (state != STOLGA_TUSHAYAPTI) {
                orqagaQaytar();
                Assets.playSound(Assets.cant);
            } else {
                saveNew();
                stateTime = 0;
            }
        }
    }

    /**
     * update puts the piece back into slot ushlanganSon after Sonlar.KATAK_KATTARISH_VAQTI.
     */
    public void orqagaQaytar() {
        state = QAYTAYAPTI;
        stateTime = 0;
        ushlangan.orqagaQaytayapti();
    }

    private void tushishgaTekshir() {
        if (state != USHLANDI) return;
        // Adding 0.5 before the cast picks the nearest cell: pos.x 2.6 gives (int) 3.1 = 3.
        int x = (int) (ushlangan.pos.x + 0.5f);
        int y = (int) (ushlangan.pos.y + 0.5f);
        // ushlangan.x and ushlangan.y bound the loops over ushlangan.array, so these checks reject
        // any anchor that would run past index 9.
        if (x < 0 || ushlangan.x + x > 10) return;
        if (y < 0 || ushlangan.y + y > 10) return;

        boolean ok = true;
        outLoop:
        for (int i = 0; i < ushlangan.x; i++) {
            for (int j = 0; j < ushlangan.y; j++) {
                // Only non-zero entries of ushlangan.array must land on empty cells; the zero
                // entries may overlap anything.
                if (ushlangan.array[i][j] != 0 && !array[i + x][j + y].bushmi()) {
                    ok = false;
                    break outLoop;
                }
            }
        }
        if (ok) {
            // The anchor passed here is read back later as tushishJoyi by stolgaTushir.
            ushlangan.tushayapti(x, y);
            state = STOLGA_TUSHAYAPTI;
            stateTime = 0;
            Assets.playSound(Assets.quy);
        }
    }

    public void update(float delta) {
        if (pastdanChiqayapti) {
            pastdanTime += delta;
            // All three slots are non-null here, because yangiElement fills them all and ushlandi
            // is blocked while they rise.
            for (int i = 0; i < elementlar.length; i++) {
                elementlar[i].update(delta);
            }
            if (pastdanTime > Narsa.PASTDAN_CHIQISH_VAQTI) {
                pastdanChiqayapti = false;
                pastdanTime = 0;
            }
        }

        if (state == KUTAYAPTI) {

        } else if (state == USHLANDI) {
            ushlangan.update(delta);
        } else if (state == QAYTAYAPTI) {
            stateTime += delta;
            ushlangan.update(delta);
            if (stateTime > Sonlar.KATAK_KATTARISH_VAQTI) {
                state = KUTAYAPTI;
                stateTime = 0;
                // The piece returns to the slot it was taken from.
                elementlar[ushlanganSon] = ushlangan;
                ushlangan = null;
                ushlanganSon = -1;
            }
        } else if (state == STOLGA_TUSHAYAPTI) {
            stateTime += delta;
            ushlangan.update(delta);
            // Once the drop animation ends, the piece is written into the grid. If a clear
            // started, the slot refill and game-over check wait until YURAYAPTI finishes.
            if (stateTime > Sonlar.KATAK_EKRANGA_TUSHISH_VAQTI) {
                stolgaTushir();
                ushlangan = null;

                ulishgaTekshir();
                if (state == YURAYAPTI) {
                    Assets.playSound(Assets.move);
                } else {
                    // The refill must come before the game-over check so that new pieces are
                    // tested for room.
                    pastdaBorliginiTekshir();
                    yutqazishgaTekshir();
                    if (state != GAME_OVER) {
                        state = KUTAYAPTI;
                        stateTime = 0;
                    }
                }
            }
        } else if (state == YURAYAPTI) {
            stateTime += delta;
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < 10; j++) {
                    array[i][j].update(delta);
                }
            }
            if (stateTime > Sonlar.KATAK_YURISH_VAQTI) {
                for (int i = 0; i < ulayotganlari.size(); i++) {
                    // Replaced cells are released only now, so render can draw them while the rest
                    // slide into place.
                    Katak.ol(ulayotganlari.get(i));
                }
                ulayotganlari.clear();
                pastdaBorliginiTekshir();
                yutqazishgaTekshir();
                if (state != GAME_OVER) {
                    state = KUTAYAPTI;
                    stateTime = 0;
                }
            }
        }
    }

    /**
     * For each slot piece, every anchor (x1, y1) is tried; an anchor that leaves the grid or hits
     * a filled cell moves on to the next y1. The first fit returns. It is called after
     * pastdaBorliginiTekshir, so at least one slot holds a piece.
     */
    private void yutqazishgaTekshir() {
        for (int i = 0; i < elementlar.length; i++) {
            Narsa narsa = elementlar[i];
            if (narsa == null) continue;

            for (int x1 = 0; x1 < 10; x1++) {
                yLoop:
                for (int y1 = 0; y1 < 10; y1++) {
                    for (int x2 = 0; x2 < narsa.x; x2++) {
                        if (x1 + x2 >= 10) continue yLoop;
                        for (int y2 = 0; y2 < narsa.y; y2++) {
                            if (y1 + y2 >= 10) continue yLoop;
                            if (narsa.array[x2][y2] != 0 && !array[x1 + x2][y1 + y2].bushmi()) {
                                continue yLoop;
                            }
                        }
                    }
                    // agarda to'xtamayapti bo'lsa, demak joyi bor
                    return;
                }
            }
        }
        // bu yerga borsa, joy yo'q demakdir
        state = GAME_OVER;
    }

    /**
     * Lines with a fixed second index j are checked first. If any are full, their shift starts,
     * the state becomes YURAYAPTI and the method returns, so the fixed-i block runs only when no
     * such line was full.
     */
    private void ulishgaTekshir() {
        boolean superOk;

        // vertical o'chiradiganini ko'rish kerak
        {
            superOk = false;
            for (int j = 0; j < 10; j++) {
                boolean ok = true;
                for (int i = 0; i < 10; i++) {
                    if (array[i][j].bushmi()) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    superOk = true;
                    for (int i = 0; i < 10; i++) {
                        Katak katak = array[i][j];
                        katak.uldir();
                        // Each cleared cell adds 1, so one full line adds 10.
                        ochko++;
                    }
                }
            }

            if (superOk) {
                // New lines are created at coordinates 10, 11, ... outside the grid, so yurgaz
                // slides them in. If two lines cannot be filled from later lines, they start at 10
                // and 11.
                int x = 10;
                for (int j = 0; j < 10; j++) {
                    // The cell at index 0 stands for the whole line. Null means the line was moved
                    // away earlier in this loop.
                    if (array[0][j] == null || array[0][j].uldi) {

                        boolean ok = false;
                        for (int j2 = j + 1; j2 < 10; j2++) {
                            if (array[0][j2] != null && !array[0][j2].uldi) {
                                // yurishga ketsin
                                for (int i = 0; i < 10; i++) {
                                    if (array[i][j] != null) {
                                        ulayotganlari.add(array[i][j]);
                                    }
                                    array[i][j] = array[i][j2];
                                    array[i][j].yurgaz(i, j);
                                    array[i][j2] = null;
                                }
                                ok = true;
                                break;
                            }
                        }
                        if (!ok) {
                            // agarda bo'sh joy topilmasa yangisini taxlab olamiz
                            for (int i = 0; i < 10; i++) {
                                if (array[i][j] != null) {
                                    ulayotganlari.add(array[i][j]);
                                }
                                // New cells take their value from nuqtaBer, which is 0 or -1.
                                array[i][j] = Katak.ber(i, x, nuqtaBer());
                                array[i][j].yurgaz(i, j);
                            }
                            x++;
                        }
                    }
                }

                state = YURAYAPTI;
                stateTime = 0;
                return;
            }
        }

        // HORIZONTAL o'chiradiganini ko'rish kerak
        {
            superOk = false;
            for (int i = 0; i < 10; i++) {
                boolean ok = true;
                for (int j = 0; j < 10; j++) {
                    if (array[i][j].bushmi()) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    superOk = true;
                    for (int j = 0; j < 10; j++) {
                        Katak katak = array[i][j];
                        katak.uldir();
                        ochko++;
                    }
                }
            }

            if (superOk) {
                int y = 10;
                for (int i = 0; i < 10; i++) {
                    if (array[i][0] == null || array[i][0].uldi) {
                        boolean ok = false;
                        for (int i2 = i + 1; i2 < 10; i2++) {
                            if (array[i2][0] != null && !array[i2][0].uldi) {
                                // yurishga ketsin
                                for (int j = 0; j < 10; j++) {
                                    if (array[i][j] != null) {
                                        ulayotganlari.add(array[i][j]);
                                    }
                                    array[i][j] = array[i2][j];
                                    array[i][j].yurgaz(i, j);
                                    array[i2][j] = null;
                                }
                                ok = true;
                                break;
                            }
                        }
                        if (!ok) {
                            // agarda bo'sh joy topilmasa yangisini taxlab olamiz
                            for (int j = 0; j < 10; j++) {
                                if (array[i][j] != null) {
                                    ulayotganlari.add(array[i][j]);
                                }
                                // Here the outside coordinate y is passed as the first argument,
                                // matching the fixed-i lines.
                                array[i][j] = Katak.ber(y, j, nuqtaBer());
                                array[i][j].yurgaz(i, j);
                            }
                            y++;
                        }
                    }
                }

                state = YURAYAPTI;
                stateTime = 0;
            }
        }
    }

    /**
     * Returns -1 with a chance that grows with the score, otherwise 0. At 2000 or less it is never
     * -1; above 2000 it is -1 when random() exceeds 0.98 (about 2%), then 5%, 7% and 10% above
     * 5000, 10000 and 20000.
     */
    private int nuqtaBer() {
        int rang = -1;

        // qancha ochko to'plagandan keyin rang aralasha boshlaydi
        float med = MathUtils.random();
        if (ochko > 20000) {
            if (!(med > 0.90f)) {
                rang = 0;
            }
        } else if (ochko > 10000) {
            if (!(med > 0.93f)) {
                rang = 0;
            }
        } else if (ochko > 5000) {
            if (!(med > 0.95f)) {
                rang = 0;
            }
        } else if (ochko > 2000) {
            if (!(med > 0.98f)) {
                rang = 0;
            }
        } else {
            rang = 0;
        }

        return rang;
    }

    /**
     * Deals a new set only when all three slots are empty.
     */
    private void pastdaBorliginiTekshir() {
        for (int i = 0; i < elementlar.length; i++) {
            if (elementlar[i] != null) {
                return;
            }
        }

        yangiElement();
    }

    // ushlanganni stolga tushurib beradi
    private void stolgaTushir() {
        // shu joyiga qo'shib qo'yamiz
        int x = (int) ushlangan.tushishJoyi.x;
        int y = (int) ushlangan.tushishJoyi.y;

        // Bounds were checked by tushishgaTekshir, so i + x and j + y stay within the grid. Each
        // non-zero entry colours one cell and adds 2 to the score.
        for (int i = 0; i < ushlangan.x; i++) {
            for (int j = 0; j < ushlangan.y; j++) {
                if (ushlangan.array[i][j] != 0) {
                    Katak katak = array[i + x][j + y];
                    katak.rangBer(ushlangan.rangi);
                    ochko++;
                    ochko++; // ushlanganga sovg'a, qo'ygani uchun
                }
            }
        }
    }

    /**
     * Drawn back to front: cells being replaced, then the grid, then the slots, with the held
     * piece last so it is on top.
     */
    public void render(SpriteBatch batch, boolean taginiKursat) {
        for (int i = 0; i < ulayotganlari.size(); i++) {
            ulayotganlari.get(i).render(batch);
        }

        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (array[i][j] != null) {
                    array[i][j].render(batch);
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            if (elementlar[i] != null) {
                elementlar[i].render(batch);
            }
        }

        if (ushlangan != null) {
            ushlangan.render(batch);
        }
    }
}
