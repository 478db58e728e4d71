/*
 * Runs play, a pause panel and a game-over panel through one state field that decides what is
 * updated, what is drawn and where touches go. Each frame it advances Stol only during play and
 * switches to game over once Stol reports GAME_OVER. It then draws the board and buttons with a
 * camera in board units, and the numbers with a second camera that is 800 units high for the
 * fonts. Touches are turned into board units and go to the open panel's buttons, to the pause and
 * back buttons, or to Stol's grab, drag and release calls. Button presses change Prefs, PrefSave
 * and ClearGame's boshqaga, and save() keeps the game when the app pauses.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The one screen of the game: the top bar, the board with its slots, and the pause and game-over
 * panels. Everything but the text is in board units.
 */
public class GameScreen extends InputAdapter implements SuperScreen {
    /**
     * The screen's three states; holat holds one of them, and render, touchDown and keyDown branch
     * on it.
     */
    private static final int UYIN = 0, PAUZA = 1, TUGADI = 2;

    /**
     * Each button number indexes TUGMALAR, so the two must stay in the same order; UZ, UK and RU
     * must also stay consecutive, because bos turns them into Prefs.til 1 to 3.
     */
    private static final int PLAY = 0, RESTART = 1, EXIT = 2, SOUND = 3, KUN = 4, UZ = 5, UK = 6, RU = 7,
            LEADER = 8, RATE = 9, SHARE = 10, RESTART_Q = 11;
    /**
     * Button areas in board units as x, y, width, height; render draws these same rectangles and
     * touchDown tests them, so moving one moves both.
     */
    private static final Rectangle[] TUGMALAR = {
            new Rectangle(0.7f, 5.2f, 2.6f, 2.2f), new Rectangle(3.7f, 5.2f, 2.6f, 2.2f),
            new Rectangle(6.7f, 5.2f, 2.6f, 2.2f),
            new Rectangle(0.6f, 2.9f, 1.6f, 1.6f), new Rectangle(2.4f, 2.9f, 1.6f, 1.6f),
            new Rectangle(4.4f, 2.9f, 1.6f, 1.6f), new Rectangle(6.2f, 2.9f, 1.6f, 1.6f),
            new Rectangle(8f, 2.9f, 1.6f, 1.6f),
            new Rectangle(1.3f, 0.4f, 2f, 2f), new Rectangle(4f, 0.4f, 2f, 2f), new Rectangle(6.7f, 0.4f, 2f, 2f),
            new Rectangle(3.5f, 3.2f, 3f, 2.4f),
    };
    /**
     * The buttons drawn and tested on the pause panel, in the order touchDown tries them.
     */
    private static final int[] PAUZA_TUGMALARI = {PLAY, RESTART, EXIT, SOUND, KUN, UZ, UK, RU, LEADER, RATE, SHARE};
    /**
     * RESTART_Q overlaps the pause panel's sound and flag areas, which has no effect because only
     * one list is tested at a time.
     */
    private static final int[] TUGADI_TUGMALARI = {RESTART_Q, LEADER, SHARE};
    /**
     * The panel background, drawn under the buttons of both panels.
     */
    private static final Rectangle TABLO = new Rectangle(0, -0.2f, 10, 10.4f);

    private final ClearGame game;
    private final float pastgiNuqta, tepa, x, y;
    private final Rectangle pauseTugma, backTugma;
    private final OrthographicCamera kamera = new OrthographicCamera();
    /**
     * The text camera is always 800 units high, so the fonts keep their size relative to the
     * window; matnBirlik converts board units into its units.
     */
    private final OrthographicCamera matnKamera = new OrthographicCamera();
    private final SpriteBatch batch = new SpriteBatch();
    /**
     * Reused for every unproject, so touch handling makes no new objects.
     */
    private final Vector3 nuqta = new Vector3();
    private float matnBirlik;
    /**
     * Replaced rather than reset on restart, so the old game is dropped whole.
     */
    private Stol stol;
    private int holat = UYIN;
    /**
     * Set by tugadi and read while the game-over panel is drawn, to pick its heading.
     */
    private boolean yangiRekord;

    /**
     * layout names the layout; the rest are board units: the slots' bottom, the top bar's height,
     * and the point the camera centres on.
     */
    public GameScreen(int layout, ClearGame game, float pastgiNuqta, float tepa, float x, float y) {
        this.game = game;
        this.pastgiNuqta = pastgiNuqta;
        this.tepa = tepa;
        this.x = x;
        this.y = y;
        // Both top-bar buttons are placed from tepa, so a different tepa moves them with the bar.
        pauseTugma = new Rectangle(-0.8f, tepa - 1.8f, 1.5f, 1.5f);
        backTugma = new Rectangle(1f, tepa - 1.8f, 1.5f, 1.5f);
        stol = new Stol(pastgiNuqta);
    }

    @Override
    public void show() {
        // Takes input and the Android back key, which keyDown turns into pause and resume instead
        // of leaving the app.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void resize(int width, int height) {
        // The camera keeps the screen's proportions and shows at least x -1..11 and the slots to
        // the top bar.
        float nisbat = (float) height / width;
        // The width is the larger of what the x span needs and what the vertical span needs at
        // this aspect. For example, a 480 by 800 window gives nisbat 1.667; with x = 5 the first
        // term is 12, and if 2*max(y - pastgiNuqta, tepa - y) is 16 the second is 9.6, so eni is
        // 12 and the view is 20 high.
        float eni = Math.max(2 * Math.max(x + 1, 11 - x), 2 * Math.max(y - pastgiNuqta, tepa - y) / nisbat);
        kamera.setToOrtho(false, eni, eni * nisbat);
        kamera.position.set(x, y, 0);
        kamera.update();
        // Text units per board unit; a view 20 high gives 40.
        matnBirlik = 800f / kamera.viewportHeight;
        matnKamera.setToOrtho(false, eni * matnBirlik, 800);
        // Centres the text camera on the same point scaled up, so yoz can place text at board
        // coordinates times matnBirlik.
        matnKamera.position.set(x * matnBirlik, y * matnBirlik, 0);
        matnKamera.update();
    }

    @Override
    public void render(float delta) {
        // Stol advances only during play, so an open panel freezes the board; tugadi runs once,
        // because it moves holat out of UYIN.
        if (holat == UYIN) {
            stol.update(delta);
            if (stol.state == Stol.GAME_OVER) {
                tugadi();
            }
        }

        if (Prefs.kun) {
            Gdx.gl.glClearColor(0.96f, 0.96f, 0.95f, 1);
        } else {
            Gdx.gl.glClearColor(0.12f, 0.12f, 0.14f, 1);
        }
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The board, buttons and panels are drawn in board units; the batch then switches to the
        // text camera mid-batch, and libGDX flushes what is already drawn before applying the new
        // matrix.
        batch.setProjectionMatrix(kamera.combined);
        batch.begin();
        stol.render(batch, true);
        chiz(Assets.pause, pauseTugma);
        // Shows back_off unless orqagaMumkin holds, the same test touchDown applies before
        // undoing.
        chiz(orqagaMumkin() ? Assets.back_on : Assets.back_off, backTugma);
        batch.draw(Prefs.kun ? Assets.record_kuk : Assets.record_oq, 6.6f, tepa - 1.6f, 1.1f, 1.1f);
        // Whenever a panel is open, its background and buttons cover the board; the logo and title
        // appear only on the pause panel.
        if (holat != UYIN) {
            chiz(Assets.tablo, TABLO);
            if (holat == PAUZA) {
                batch.draw(Assets.logo, 1f, 7.8f, 1.8f, 1.8f);
                batch.draw(Assets.clear, 3.1f, 8f, 5.8f, 1.4f);
            }
            for (int i : tugmalar()) {
                chiz(rasm(i), TUGMALAR[i]);
            }
        }

        batch.setProjectionMatrix(matnKamera.combined);
        String ochko = String.valueOf(stol.ochko);
        String record = String.valueOf(Prefs.record);
        // Score and record sit in the top bar, each with a smaller font as its number grows
        // longer.
        yoz(sonFont(ochko, Assets.font_game_nechta, Assets.font_game_nechta2, Assets.font_game_nechta3),
                ochko, 4.6f, tepa - 1.05f);
        yoz(sonFont(record, Assets.font_game_record, Assets.font_game_record2, Assets.font_game_record3),
                record, 9.4f, tepa - 1.05f);
        if (holat == TUGADI) {
            // The heading tells a new record from an ordinary end, using the flag that tugadi set.
            yoz(Assets.font_tablo_suz, yangiRekord ? Assets.suz_record() : Assets.suz_oddiy(), 5, 8.6f);
            yoz(Assets.font_tablo_ochko, ochko, 5, 7f);
        }
        batch.end();
    }

    /**
     * The buttons of the open panel.
     */
    private int[] tugmalar() {
        return holat == PAUZA ? PAUZA_TUGMALARI : TUGADI_TUGMALARI;
    }

    private void chiz(TextureRegion rasm, Rectangle joy) {
        batch.draw(rasm, joy.x, joy.y, joy.width, joy.height);
    }

    /**
     * Draws s centred on the board point (bx, by).
     */
    private void yoz(BitmapFont font, String s, float bx, float by) {
        BitmapFont.TextBounds b = font.getBounds(s);
        // draw takes the top of the text, so adding half the height and taking away half the width
        // centres it on the point.
        font.draw(batch, s, bx * matnBirlik - b.width / 2, by * matnBirlik + b.height / 2);
    }

    private BitmapFont sonFont(String son, BitmapFont katta, BitmapFont urta, BitmapFont kichik) {
        // Fewer than five digits give katta, exactly five give urta, and six or more give kichik;
        // for example, "12345" gets urta.
        return son.length() < 5 ? katta : son.length() < 6 ? urta : kichik;
    }

    /**
     * Picks each picture from the current settings, so a toggle shows on the next frame; any
     * number not listed, in practice RESTART_Q, falls to button_restart_q.
     */
    private TextureRegion rasm(int tugma) {
        switch (tugma) {
            case PLAY:
                return Assets.button_play;
            case RESTART:
                return Assets.button_restart;
            case EXIT:
                return Assets.button_exit;
            case SOUND:
                if (Prefs.kun) {
                    return Prefs.sound ? Assets.button_sound_k_on : Assets.button_sound_k_off;
                }
                return Prefs.sound ? Assets.button_sound_t_on : Assets.button_sound_t_off;
            case KUN:
                return Prefs.kun ? Assets.button_oy : Assets.button_quyosh;
            case UZ:
                return bayroq(1, Assets.bayroq_uz_on, Assets.bayroq_uz_off, Assets.bayroq_uz_off2);
            case UK:
                return bayroq(2, Assets.bayroq_uk_on, Assets.bayroq_uk_off, Assets.bayroq_uk_off2);
            case RU:
                return bayroq(3, Assets.bayroq_ru_on, Assets.bayroq_ru_off, Assets.bayroq_ru_off2);
            case LEADER:
                return Assets.button_leader;
            case RATE:
                return Assets.button_rate;
            case SHARE:
                return Assets.button_share;
            default:
                return Assets.button_restart_q;
        }
    }

    private TextureRegion bayroq(int til, TextureRegion on, TextureRegion off, TextureRegion off2) {
        // The chosen language's flag shows as on; the others use the day or night off picture.
        return Prefs.til == til ? on : Prefs.kun ? off : off2;
    }

    private boolean orqagaMumkin() {
        // Undo is offered only while PrefSave.back is set, the board is in KUTAYAPTI and
        // pastdanChiqayapti is false.
        return PrefSave.back && stol.state == Stol.KUTAYAPTI && !stol.pastdanChiqayapti;
    }

    private void tugadi() {
        holat = TUGADI;
        // The test is strictly greater, so a score equal to the record counts as an ordinary end
        // and plays the loose sound.
        yangiRekord = stol.ochko > Prefs.record;
        if (yangiRekord) {
            Prefs.record = stol.ochko;
            Prefs.save_rec();
            Assets.playSound(Assets.win);
        } else {
            Assets.playSound(Assets.loose);
        }
        PrefSave.saveYutqazganda();
        // Each panel shows the banner for the current day or night setting, and uyinga hides it
        // again.
        game.boshqaga.showAd(true, Prefs.kun);
    }

    private void pauza() {
        holat = PAUZA;
        game.boshqaga.showAd(true, Prefs.kun);
    }

    private void uyinga() {
        holat = UYIN;
        game.boshqaga.showAd(false, Prefs.kun);
    }

    /**
     * Handles a press on a panel button; every press plays the click before acting.
     */
    private void bos(int tugma) {
        Assets.playSound(Assets.button);
        switch (tugma) {
            case PLAY:
                uyinga();
                break;
            case RESTART:
            case RESTART_Q:
                // Stol restores the kept game while PrefSave.back is set.
                PrefSave.back = false;
                stol = new Stol(pastgiNuqta);
                uyinga();
                break;
            case EXIT:
                Gdx.app.exit();
                break;
            case SOUND:
                Prefs.sound = !Prefs.sound;
                Prefs.save();
                break;
            case KUN:
                Prefs.kun = !Prefs.kun;
                Prefs.save();
                // Hides the banner and shows it again, so the banner for the new day or night
                // setting replaces the old one.
                game.boshqaga.showAd(false, Prefs.kun);
                game.boshqaga.showAd(true, Prefs.kun);
                break;
            case UZ:
            case UK:
            case RU:
                // UZ, UK and RU give 1, 2 and 3; for example, RU is 7, so 7 - 5 + 1 = 3.
                Prefs.til = tugma - UZ + 1;
                Prefs.save();
                break;
            case LEADER:
                game.boshqaga.showLider(Prefs.record);
                break;
            case RATE:
                game.boshqaga.go();
                break;
            case SHARE:
                // SHARE is on both panels: the pause panel shares the plain text, and the
                // game-over panel shares the text that contains the record.
                game.boshqaga.share(holat == PAUZA ? Assets.suz_share() : Assets.suz_share_record());
                break;
        }
    }

    /**
     * Only the first finger counts, and its point is unprojected into board units. With a panel
     * open, only that panel's buttons are tested and the first hit wins. During play the pause and
     * back buttons are checked before the board, so a touch on the back button never reaches Stol,
     * even when undo is not offered. The method always returns true, so a miss is still consumed.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (pointer != 0) return false;
        kamera.unproject(nuqta.set(screenX, screenY, 0));
        if (holat != UYIN) {
            for (int i : tugmalar()) {
                if (TUGMALAR[i].contains(nuqta.x, nuqta.y)) {
                    bos(i);
                    break;
                }
            }
        } else if (pauseTugma.contains(nuqta.x, nuqta.y)) {
            Assets.playSound(Assets.button);
            pauza();
        } else if (backTugma.contains(nuqta.x, nuqta.y)) {
            if (orqagaMumkin()) {
                Assets.playSound(Assets.button);
                stol.loadNew();
            }
        } else {
            stol.ushlandi(nuqta.x, nuqta.y);
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Drags and releases reach Stol only from the first finger and only during play.
        if (pointer != 0 || holat != UYIN) return false;
        kamera.unproject(nuqta.set(screenX, screenY, 0));
        stol.yurayapti(nuqta.x, nuqta.y);
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer != 0 || holat != UYIN) return false;
        kamera.unproject(nuqta.set(screenX, screenY, 0));
        stol.quyvordi(nuqta.x, nuqta.y);
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Only back and escape count: during play they pause, and on the pause panel they resume.
        // On the game-over panel they do nothing but are still consumed.
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) return false;
        if (holat == UYIN) {
            pauza();
        } else if (holat == PAUZA) {
            uyinga();
        }
        return true;
    }

    @Override
    public void save() {
        // A finished game goes through saveYutqazganda. Otherwise Stol first writes its state into
        // PrefSave and PrefSave.save then stores it, the same order StolTest's kept-game test
        // uses.
        if (stol.state == Stol.GAME_OVER) {
            PrefSave.saveYutqazganda();
        } else {
            stol.saveNew();
            PrefSave.save();
        }
    }

    @Override
    public void pause() {
        // Keeps the game whenever the app goes to the background.
        save();
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // The batch is the only resource this screen creates.
        batch.dispose();
    }
}
