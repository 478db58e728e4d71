/*
 * A pooled grid cell: ber reuses a Katak from a static free list or makes a new one, init resets
 * every field, and ol hands it back, so a Katak passed to ol must no longer be used. yurgaz sets a
 * target cell and speed, update moves posX and posY toward it and snaps them on arrival, and
 * render tints the square from toza, uldi and Prefs.kun.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.LinkedList;

public class Katak {
    public static final int TURIBDI = 0;
    public static final int YURAYAPTI = 1;

    /**
     * A Katak given to ol twice sits in this list twice, and two later ber calls would return the
     * same object.
     */
    private static LinkedList<Katak> kataklar = new LinkedList<Katak>();

    float stateTime, posX, posY, yurishTezligiX, yurishTezligiY;

    int x, y, state, soni;
    boolean uldi, toza;
    Color rangi;


    public static Katak ber(int x, int y, int soni) {
        Katak k;

        if (kataklar.size() == 0) {
            k = new Katak();
        } else {
            k = kataklar.removeFirst();
        }

        k.init(x, y, soni);
        return k;
    }

    public static void ol(Katak k) {
        kataklar.addLast(k);
    }

    private Katak() {
    }

    private void init(int x, int y, int soni) {
        this.x = x;
        this.y = y;
        posX = x;
        posY = y;
        state = TURIBDI;
        stateTime = 0;
        uldi = false;
        toza = true;
        this.soni = soni;
        rangi = null;
    }

    /**
     * Only a cell with soni 0 takes the colour and stops being toza; any other soni is
     * incremented, so a cell starting at -1 needs two calls, the first making soni 0 and the
     * second colouring it.
     */
    public void rangBer(Color rangi) {
        if (this.soni == 0) {
            toza = false;
            this.rangi = rangi;
        } else {
            this.soni++;
        }
    }

    public void uldir() {
        uldi = true;
    }

    public boolean bushmi() {
        return toza;
    }

    public void yurgaz(int x, int y) {
        this.x = x;
        this.y = y;

        // Speed is distance over the fixed move time: moving from posX 2 to x 5 gives 3 /
        // KATAK_YURISH_VAQTI units per second, so every move takes the same time whatever its
        // length.
        yurishTezligiX = (x - posX) / Sonlar.KATAK_YURISH_VAQTI;
        yurishTezligiY = (y - posY) / Sonlar.KATAK_YURISH_VAQTI;

        state = YURAYAPTI;
        stateTime = 0;
    }

    public void update(float deltaTime) {
        if (state == YURAYAPTI) {
            stateTime += deltaTime;
            posX = posX + yurishTezligiX * deltaTime;
            posY = posY + yurishTezligiY * deltaTime;

            // Snapping to the integer target removes the overshoot of the last frame, whose
            // deltaTime can carry posX past x.
            if (stateTime > Sonlar.KATAK_YURISH_VAQTI) {
                posX = x;
                posY = y;
                state = TURIBDI;
                stateTime = 0;
            }
        }
    }

    public void render(SpriteBatch batch) {
        TextureRegion t = Assets.turtburchak;
        if (toza) {
            if (Prefs.kun) {
                batch.setColor(NarsaFab.ranglar[20]);
            } else {
                batch.setColor(NarsaFab.ranglar[21]);
            }
        } else {
            if (uldi) {
                if (Prefs.kun) {
                    batch.setColor(NarsaFab.ranglar[22]);
                } else {
                    batch.setColor(NarsaFab.ranglar[20]);
                }
            } else {
                batch.setColor(rangi);
            }
        }

        // Dead cells fill the whole 1 by 1 cell; others draw a KATAK_ALFA square, centred by
        // offsetting 0.5 - KATAK_ALFA / 2.
        if (uldi) {
            batch.draw(t, posX, posY, 1, 1);
        } else {
            batch.draw(t, posX + 0.5f - Sonlar.KATAK_ALFA / 2, posY + 0.5f - Sonlar.KATAK_ALFA / 2, Sonlar.KATAK_ALFA, Sonlar.KATAK_ALFA);
        }
        // Resets the batch tint so that later draws, including nuqta, are not coloured.
        batch.setColor(1, 1, 1, 1);

        if (toza) {
            // The nuqta marker appears only on an empty cell whose soni is still -1.
            if (soni == -1) {
                batch.draw(Assets.nuqta, posX + 0.5f - Sonlar.NUQTA_ENI / 2, posY + 0.5f - Sonlar.NUQTA_ENI / 2, Sonlar.NUQTA_ENI, Sonlar.NUQTA_ENI);
            }
        }
    }
}
