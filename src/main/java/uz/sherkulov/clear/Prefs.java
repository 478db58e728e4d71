/*
 * Holds settings and the best score as static fields backed by a libGDX preferences file. Until
 * load runs, the fields keep their initializer values.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {
	public static int record;
	public static boolean sound = true, vibr = false;
	public static int til;
	public static boolean kun;
	public static Preferences pref = Gdx.app.getPreferences("uz.example.clear");

	public static void load() {		
		record = pref.getInteger("record", 0);
		sound = pref.getBoolean("sound", true);
		vibr = pref.getBoolean("vibr", false);
		til = pref.getInteger("til", 2);				
		kun = pref.getBoolean("kun", true);
	}

	public static void save() {
		pref.putBoolean("vibr", vibr);
		pref.putBoolean("sound", sound);
		pref.putInteger("record", record);
		pref.putInteger("til", til); 
		pref.putBoolean("kun", kun);
		
		pref.flush();
	}
	
	/**
	 * Writes only the record; other changed settings stay unsaved until save.
	 */
	public static void save_rec() {				
		pref.putInteger("record", record);
		pref.flush();
	}
}
