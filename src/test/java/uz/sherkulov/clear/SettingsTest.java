/*
 * Checks on a headless libGDX app that settings come back through Prefs save and load, that each
 * of the three languages has its own texts, and that every piece fits in 5 by 5 and keeps its
 * colour number.
 */
package uz.sherkulov.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest {
    @Before
    public void setUp() {
        Headless.start();
    }

    @Test
    public void settingsComeBackThroughSaveAndLoad() {
        Prefs.record = 1234;
        Prefs.sound = false;
        Prefs.kun = false;
        Prefs.til = 3;
        Prefs.save();
        // Changes every value, so load must bring back each saved one.
        Prefs.record = 0;
        Prefs.sound = true;
        Prefs.kun = true;
        Prefs.til = 1;

        Prefs.load();
        assertEquals(1234, Prefs.record);
        assertFalse(Prefs.sound);
        assertFalse(Prefs.kun);
        assertEquals(3, Prefs.til);
        // Turns sound off again for the tests that follow.
        Prefs.sound = false;
    }

    @Test
    public void eachLanguageHasItsOwnTexts() {
        Prefs.record = 77;
        String[] oldingi = new String[4];
        // The loop variable is Prefs.til itself, so each pass reads the texts in language 1, 2 and
        // then 3, each compared with the pass before.
        for (Prefs.til = 1; Prefs.til <= 3; Prefs.til++) {
            String[] matnlar = {Assets.suz_oddiy(), Assets.suz_record(), Assets.suz_share(), Assets.suz_share_record()};
            for (int i = 0; i < matnlar.length; i++) {
                assertFalse(matnlar[i].isEmpty());
                assertNotEquals(oldingi[i], matnlar[i]);
                oldingi[i] = matnlar[i];
            }
            // The record, 77, must appear in the shared record text.
            assertTrue(matnlar[3].contains("77"));
        }
    }

    @Test
    public void everyPieceFitsFiveByFiveAndItsColourComesBack() {
        for (int n = 0; n < Stol.NARSALAR_SONI; n++) {
            Narsa narsa = NarsaFab.ber(n, new Vector2(), new Vector2());
            assertEquals(n + 1, narsa.nechanchi);
            assertTrue(narsa.x <= 5 && narsa.y <= 5);
            // rangiNechchi gives the index plus 1 and rangBer takes the 1 away, so a piece colour
            // comes back as the same Color object.
            assertEquals(narsa.rangi, NarsaFab.rangBer(NarsaFab.rangiNechchi(narsa.rangi)));
        }
    }
}
