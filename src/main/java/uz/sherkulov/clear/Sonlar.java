/*
 * Tuning constants for block drawing: durations in seconds, compared with time summed from update
 * deltas, and scale factors for cell size and spacing.
 */
package uz.sherkulov.clear;

public class Sonlar {
	
	public static final float NUQTA_ENI = 0.36f;
	public static final float KATAK_ALFA = 0.95f;
	public static final float KATAK_YURISH_VAQTI = 0.3f;
	public static final float KATAK_EKRANGA_TUSHISH_VAQTI = 0.2f;
	public static final float KATAK_ULISH_VAQTI = 0.2f;
	public static final float KATAK_USHLANGANDA_ALFA = 0.9f;
	public static final float KATAK_PASTDA_ALFA = 0.7f;
	public static final float KATAK_KATTARISH_VAQTI = 0.05f;
}
