package uz.sherkulov.clear;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Makes the pieces and keeps the colours. Below 20 lie the pieces' colours, one per kind of shape;
 * 20 and 21 are an empty cell by day and by night, 22 a cleared cell by day.
 */
public class NarsaFab {
    public static final Color[] ranglar = new Color[23];

    static {
        ranglar[0] = new Color(0.61f, 0.42f, 0.85f, 1);   // bitta katak
        ranglar[1] = new Color(1f, 0.77f, 0.25f, 1);      // 2 lik chiziq
        ranglar[2] = new Color(0.98f, 0.55f, 0.25f, 1);   // 3 lik chiziq
        ranglar[3] = new Color(0.91f, 0.36f, 0.5f, 1);    // 4 lik chiziq
        ranglar[4] = new Color(0.85f, 0.27f, 0.27f, 1);   // 5 lik chiziq
        ranglar[5] = new Color(0.55f, 0.83f, 0.33f, 1);   // 2x2 kvadrat
        ranglar[6] = new Color(0.27f, 0.75f, 0.62f, 1);   // 3x3 kvadrat
        ranglar[7] = new Color(0.35f, 0.58f, 0.95f, 1);   // 2x2 burchak
        ranglar[8] = new Color(0.3f, 0.78f, 0.9f, 1);     // 3x3 burchak
        ranglar[20] = new Color(0.87f, 0.87f, 0.87f, 1);
        ranglar[21] = new Color(0.25f, 0.25f, 0.28f, 1);
        ranglar[22] = new Color(0.7f, 0.7f, 0.72f, 1);
    }

    /**
     * One shape a piece number, rows from the top, '#' a cell; each kind comes in every turn, and
     * the small ones again.
     */
    private static final String[] SHAKLLAR = {
            "#", "##", "#|#", "###", "#|#|#", "####", "#|#|#|#", "#####", "#|#|#|#|#",
            "##|##", "###|###|###",
            "#.|##", ".#|##", "##|#.", "##|.#",
            "#..|#..|###", "..#|..#|###", "###|#..|#..", "###|..#|..#",
            "#", "#", "##", "#|#", "##", "#|#", "###", "#|#|#", "##|##",
            "#.|##", ".#|##", "##|#.", "##|.#", "####", "#|#|#|#",
    };

    public static Narsa ber(int nechanchi, Vector2 joyi, Vector2 posi) {
        String[] qatorlar = SHAKLLAR[nechanchi].split("\\|");
        int eni = qatorlar[0].length();
        int buyi = qatorlar.length;
        int[][] array = new int[eni][buyi];
        int soni = 0;
        for (int i = 0; i < eni; i++) {
            for (int j = 0; j < buyi; j++) {
                // Rows are written from the top, the second index counts up.
                if (qatorlar[buyi - 1 - j].charAt(i) == '#') {
                    array[i][j] = 1;
                    soni++;
                }
            }
        }

        int turi;
        if (eni == 1 || buyi == 1) {
            turi = soni - 1;
        } else if (soni == eni * buyi) {
            turi = 5 + eni - 2;
        } else {
            turi = 7 + eni - 2;
        }

        Narsa narsa = new Narsa(ranglar[turi], joyi, posi, nechanchi + 1);
        narsa.quy(array, eni, buyi);
        return narsa;
    }

    /**
     * A piece colour as a number above 0; rangBer gives it back.
     */
    public static int rangiNechchi(Color rang) {
        for (int i = 0; i < 20; i++) {
            if (ranglar[i] == rang) {
                return i + 1;
            }
        }
        return 0;
    }

    public static Color rangBer(int nechchi) {
        return ranglar[nechchi - 1];
    }
}
