/*
 * Plays Stol by hand on a headless app. Each test starts from a fresh game with three single-cell
 * pieces in the slots, drops pieces by a touch, a release and fixed update steps, and checks
 * score, cells, slots and state. A placed cell scores two and a cleared cell one. Undo and the
 * kept game go through loadNew, saveNew and PrefSave.
 */
package uz.sherkulov.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;

public class StolTest {
    /**
     * Indexes into NarsaFab's shapes: a single cell, a row of three and a 2 by 2 square.
     */
    private static final int BITTA = 0, UCHTA = 3, KVADRAT = 9;

    private Stol stol;

    @Before
    public void setUp() {
        Headless.start();
        // Cleared so that the new Stol starts a fresh game instead of restoring a kept one.
        PrefSave.back = false;
        stol = new Stol(-4.5f);
        stol.update(0.35f);
        for (int i = 0; i < 3; i++) {
            bilan(i, BITTA);
        }
    }

    private void bilan(int joy, int nechanchi) {
        // Slot positions run x = joy*4 - 1, that is -1, 3 and 7; the piece is stepped 0.35 just as
        // setUp steps the board.
        Vector2 joyi = new Vector2(joy * 4 - 1, -4.5f);
        Narsa narsa = NarsaFab.ber(nechanchi, joyi, joyi);
        narsa.update(0.35f);
        stol.elementlar[joy] = narsa;
    }

    /**
     * Takes the piece in slot joy and lets it go so that its lower left cell lands on (x, y).
     */
    private void tashla(int joy, int x, int y) {
        // Touches the slot at 4*joy + 1, for example 5 for slot 1, and steps once. The release
        // moves x right by half the held piece's width, ushlangan.x/2, and y down by 1.5. Three
        // 0.25 steps then let the drop finish.
        stol.ushlandi(joy * 4 + 1, -3);
        stol.update(0.06f);
        stol.quyvordi(x + stol.ushlangan.x / 2f, y - 1.5f);
        for (int i = 0; i < 3; i++) {
            stol.update(0.25f);
        }
    }

    private void toldir(int x, int y) {
        // Marks a cell as filled by giving it the single-cell colour.
        stol.array[x][y].rangBer(NarsaFab.ranglar[0]);
    }

    @Test
    public void aPieceThatFitsLandsAndScoresTwoACell() {
        bilan(1, KVADRAT);
        tashla(1, 4, 5);
        // Four cells at two each make 8, and the cells take the 2 by 2 colour, ranglar[5].
        assertEquals(8, stol.ochko);
        assertEquals(Stol.KUTAYAPTI, stol.state);
        assertNull(stol.elementlar[1]);
        for (int i = 4; i < 6; i++) {
            for (int j = 5; j < 7; j++) {
                assertSame(NarsaFab.ranglar[5], stol.array[i][j].rangi);
            }
        }
    }

    @Test
    public void aPieceThatOverlapsOrLeavesTheBoardGoesBack() {
        bilan(0, UCHTA);
        toldir(5, 5);
        // (5,5) is taken, a drop at (8,0) would reach x = 10, and one at (-2,3) starts off the
        // board, so each drop returns the piece and scores nothing.
        tashla(0, 4, 5);
        assertNotNull(stol.elementlar[0]);
        tashla(0, 8, 0);
        assertNotNull(stol.elementlar[0]);
        tashla(0, -2, 3);
        assertNotNull(stol.elementlar[0]);
        assertEquals(0, stol.ochko);
        assertTrue(stol.array[4][5].bushmi());
        assertEquals(Stol.KUTAYAPTI, stol.state);
    }

    @Test
    public void fullLinesInEitherDirectionClearAndScoreOneACell() {
        for (int i = 1; i < 10; i++) {
            toldir(i, 0);
        }
        tashla(0, 0, 0);
        // Filling x 1 to 9 of row 0 and dropping at (0,0) gives 2 for the cell and 10 for the
        // cleared row.
        assertEquals(2 + 10, stol.ochko);
        for (int i = 0; i < 9; i++) {
            // Row 0 was just cleared, so (9,0) is filled again; the drop at (9,9) then completes
            // column 9.
            toldir(9, i);
        }
        tashla(1, 9, 9);
        assertEquals(12 + 2 + 10, stol.ochko);
        for (int i = 0; i < 10; i++) {
            assertTrue(stol.array[i][0].bushmi());
            assertTrue(stol.array[9][i].bushmi());
        }
    }

    @Test
    public void aNewBatchComesWhenAllThreeSlotsAreEmpty() {
        tashla(0, 0, 0);
        tashla(1, 2, 0);
        // Slot 0 stays empty while another slot still holds a piece.
        assertNull(stol.elementlar[0]);
        tashla(2, 4, 0);
        for (int i = 0; i < 3; i++) {
            assertEquals(Narsa.PASTDA, stol.elementlar[i].state);
        }
    }

    @Test
    public void theGameIsOverWhenNoPieceFits() {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                // Only cells with i + j even stay empty, so no two empty cells touch and only a
                // single cell fits anywhere.
                if ((i + j) % 2 == 1) toldir(i, j);
            }
        }
        bilan(1, UCHTA);
        bilan(2, KVADRAT);
        // After the single cell lands, no line is full, and neither the row nor the square fits
        // anywhere.
        tashla(0, 0, 0);
        assertEquals(Stol.GAME_OVER, stol.state);
    }

    @Test
    public void loadNewUndoesTheLastDrop() {
        bilan(1, KVADRAT);
        tashla(0, 0, 0);
        tashla(1, 4, 5);
        // Undoes only the last drop: the score goes back to 2, the square returns to slot 1, and
        // PrefSave.back is cleared.
        stol.loadNew();
        assertEquals(2, stol.ochko);
        assertTrue(stol.array[4][5].bushmi());
        assertFalse(stol.array[0][0].bushmi());
        assertNull(stol.elementlar[0]);
        assertEquals(KVADRAT + 1, stol.elementlar[1].nechanchi);
        assertFalse(PrefSave.back);
    }

    @Test
    public void aKeptGameComesBackInANewStol() {
        bilan(1, KVADRAT);
        tashla(0, 3, 3);
        stol.saveNew();
        PrefSave.save();
        PrefSave.back = false;
        // Clears the copies in memory, so the values must come back from the saved preferences.
        PrefSave.orqaOchko = 0;

        PrefSave.load();
        // With back set, a new Stol restores the score, the placed cell and the slots.
        Stol qaytgan = new Stol(-4.5f);
        assertEquals(2, qaytgan.ochko);
        assertSame(NarsaFab.ranglar[0], qaytgan.array[3][3].rangi);
        assertNull(qaytgan.elementlar[0]);
        assertEquals(KVADRAT + 1, qaytgan.elementlar[1].nechanchi);
        assertEquals(BITTA + 1, qaytgan.elementlar[2].nechanchi);
    }
}
