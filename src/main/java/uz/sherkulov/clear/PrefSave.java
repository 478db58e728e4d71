/*
 * Keeps an in-progress game in static arrays: a 10 by 10 board, three element values and a score.
 * It mirrors them to its own preferences file, separate from Prefs. load fills the arrays, save
 * writes them and sets back, and saveYutqazganda clears only back.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefSave {
	public static Preferences pref = Gdx.app.getPreferences("uz.example.clearSave");
	public static int[][] orqaStol = new int[10][10];
	public static int[] orqaElementlar = new int[3];
	public static int orqaOchko; 
	public static boolean back; // saqlangan o'yin bormi

	public static void load() {		
		back = pref.getBoolean("back", false);
		
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				// Keys join two single digits, so i = 1, j = 2 gives orqaStol12 and all 100 keys
				// are distinct.
				orqaStol[i][j] = pref.getInteger("orqaStol"+i+j, 0);
			}
		}		
		
		for (int i = 0; i < 3; i++) {							
			orqaElementlar[i] = pref.getInteger("orqaEl"+i, 0);
		}
		
		orqaOchko = pref.getInteger("orqaOchko", 0);
	}

	public static void save() {
		pref.putBoolean("back", true);
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				pref.putInteger("orqaStol"+i+j, orqaStol[i][j]);
			}
		}
		for (int i = 0; i < 3; i++) {							
			pref.putInteger("orqaEl"+i, orqaElementlar[i]);
		}

		pref.putInteger("orqaOchko", orqaOchko);		
		pref.flush();
	}
	
	public static void saveYutqazganda() {
		pref.putBoolean("back", false);
		pref.flush();
	}
}
