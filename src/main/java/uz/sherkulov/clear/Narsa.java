/*
 * Models one colored block shape, a grid of filled cells, moved through a timed state machine. It
 * first slides from its start point to its resting position pastdagiPos and waits there. When
 * grabbed, it grows toward the grab point, follows later positions, then either animates back to
 * rest or moves to a drop point where it stays. Input methods change state only from the states
 * they expect. update advances and finishes the animations, and render scales cell spacing and
 * size to match the current state.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Narsa {

	/**
	 * update animates only USHLANAYAPTI, ORQAGA_QAYTAYAPTI, TUSHAYAPTI and PASTDAN_CHIQAYAPTI.
	 * PASTDA, USHLANGAN and STOLDA stay still until an input method moves them on.
	 */
	public static final int PASTDA = 0;
	public static final int USHLANAYAPTI = 1;
	public static final int USHLANGAN = 2;
	public static final int ORQAGA_QAYTAYAPTI = 3;
	public static final int TUSHAYAPTI = 4;
	public static final int STOLDA = 5;
	public static final int PASTDAN_CHIQAYAPTI = 6;
	
	public static final float PASTDAN_CHIQISH_VAQTI = 0.3f;
	int nechanchi, x, y;
	/**
	 * Cell map filled by quy. Only the top-left x by y part is read, and a nonzero entry means a
	 * drawn cell.
	 */
	int array[][] = new int[5][5];
	Color rangi;
	Vector2 pastdagiPos = new Vector2();
	Vector2 pos = new Vector2();
	int state;
	float stateTime = 0;
	Vector2 statePos = new Vector2();
	Vector2 tushishJoyi = new Vector2();

	public Narsa(Color rang, Vector2 pastdagiPos, Vector2 pos, int nechanchisi) {
		this.nechanchi = nechanchisi;
		this.rangi = rang;
		this.pastdagiPos.set(pastdagiPos);
		this.pos.set(pos);
		this.statePos.set(pos);
		// A new piece starts at pos and slides to pastdagiPos over PASTDAN_CHIQISH_VAQTI seconds
		// before it can be grabbed.
		this.state = PASTDAN_CHIQAYAPTI;
		stateTime = 0;
	}

	/**
	 * x must not exceed 5 or the first size of narsalar, and y must not exceed 5 or its second
	 * size, or the copy throws ArrayIndexOutOfBoundsException. Cells outside the new x by y area
	 * keep older values but are never drawn.
	 */
	public void quy(int[][] narsalar, int x, int y) {
		this.x = x;
		this.y = y;
		for (int i = 0; i < x; i++) {
			for (int k = 0; k < y; k++) {
				array[i][k] = narsalar[i][k];
			}
		}
	}

	/**
	 * Ignored unless the piece is resting. statePos becomes the point the piece grows toward while
	 * USHLANAYAPTI.
	 */
	public void ushlandi(float _x, float _y) {
		if(state == PASTDA) {
			state = USHLANAYAPTI;
			stateTime = 0;
			statePos.set(_x, _y);
		}
	}
	
	/**
	 * Position updates are dropped while the grab animation is still running.
	 */
	public void yurayapti(float _x, float _y) {
		if(state == USHLANGAN) {
			pos.set(_x, _y);
		}
	}

	/**
	 * The return starts from the current pos, so an interrupted grab goes back from where the
	 * piece is drawn.
	 */
	public void orqagaQaytayapti() {
		if(state == USHLANAYAPTI || state == USHLANGAN) {
			statePos.set(pos);
			state = ORQAGA_QAYTAYAPTI;
			stateTime = 0;
		}
	}
	
	/**
	 * Only a fully grabbed piece can be dropped; the animation runs from pos to tushishJoyi.
	 */
	public void tushayapti(float _x, float _y) {
		if(state == USHLANGAN) {
			statePos.set(pos);
			tushishJoyi.set(_x, _y);
			state = TUSHAYAPTI;
			stateTime = 0;
		}
	}
	
	public void update(float delta) {
		// Each animated state moves pos linearly with superAlfa = stateTime / duration, then snaps
		// to the end point, switches state and resets stateTime. Example: in TUSHAYAPTI, after
		// deltas summing to 0.1 s, superAlfa is 0.5 and pos is halfway from statePos to
		// tushishJoyi.
		if(state !=PASTDA && state !=USHLANGAN && state !=STOLDA) {
			stateTime+=delta;
			
			if(state == USHLANAYAPTI) {
				// Uses strict less-than, unlike the other states, so at exactly 0.05 s the piece
				// already snaps to statePos and becomes USHLANGAN.
				if(stateTime<Sonlar.KATAK_KATTARISH_VAQTI) {
					float superAlfa = stateTime / Sonlar.KATAK_KATTARISH_VAQTI;
					pos.set(pastdagiPos.x+(statePos.x - pastdagiPos.x)*superAlfa,
							pastdagiPos.y+(statePos.y - pastdagiPos.y)*superAlfa);
				} else {
					pos.set(statePos);
					state = USHLANGAN;
					stateTime = 0;
				}
			} else if(state == ORQAGA_QAYTAYAPTI) {
				if(stateTime<=Sonlar.KATAK_KATTARISH_VAQTI) {
					float superAlfa = stateTime / Sonlar.KATAK_KATTARISH_VAQTI;
					pos.set(statePos.x+(pastdagiPos.x - statePos.x)*superAlfa,
							statePos.y+(pastdagiPos.y - statePos.y)*superAlfa);									
				} else {
					pos.set(pastdagiPos);
					state = PASTDA;
					stateTime = 0;
				}
			} else if(state == PASTDAN_CHIQAYAPTI) {
				if(stateTime<=PASTDAN_CHIQISH_VAQTI) {
					float superAlfa = stateTime / PASTDAN_CHIQISH_VAQTI;
					pos.set(statePos.x+(pastdagiPos.x - statePos.x)*superAlfa,
							statePos.y+(pastdagiPos.y - statePos.y)*superAlfa);									
				} else {
					pos.set(pastdagiPos);
					state = PASTDA;
					stateTime = 0;
				}
			} else if(state == TUSHAYAPTI) {
				if(stateTime<=Sonlar.KATAK_EKRANGA_TUSHISH_VAQTI) {
					float superAlfa = stateTime / Sonlar.KATAK_EKRANGA_TUSHISH_VAQTI;
					pos.set(statePos.x+(tushishJoyi.x - statePos.x)*superAlfa,
							statePos.y+(tushishJoyi.y - statePos.y)*superAlfa);									
				} else {
					pos.set(tushishJoyi);
					state = STOLDA;
					stateTime = 0;
				}
			}
		}
	}
	
	/**
	 * Each filled cell is centered at pos plus spacing times its index plus 0.5, with side
	 * KATAK_ALFA times a scale. The tint is reset to white at the end so later draws are not
	 * colored.
	 */
	public void render(SpriteBatch batch) {
		TextureRegion t = Assets.turtburchak;
		batch.setColor(rangi);
		
		if(state == USHLANAYAPTI) {
			// Spacing alfa grows from 0.7 to 1 and cell scale from 0.7 to 0.9. Example at
			// stateTime 0.025: superAlfa is 0.5, alfa 0.85, scale 0.8 and side 0.76, so cell i = 1
			// starts at pos.x + 0.85 + 0.5 - 0.38 = pos.x + 0.97.
			float superAlfa = stateTime/Sonlar.KATAK_KATTARISH_VAQTI;
			float newKatakAlfa = Sonlar.KATAK_PASTDA_ALFA + 
					(Sonlar.KATAK_USHLANGANDA_ALFA - Sonlar.KATAK_PASTDA_ALFA)*superAlfa;
			float alfa = Sonlar.KATAK_PASTDA_ALFA + 
					(1 - Sonlar.KATAK_PASTDA_ALFA)*superAlfa;
			for (int i = 0; i < x; i++) {
				for (int k = 0; k < y; k++) {
					if(array[i][k] !=0) {
						batch.draw(t,
								pos.x + alfa * i + 0.5f - Sonlar.KATAK_ALFA
										* newKatakAlfa / 2,
								pos.y + alfa * k + 0.5f - Sonlar.KATAK_ALFA
										* newKatakAlfa / 2, Sonlar.KATAK_ALFA
										* newKatakAlfa, Sonlar.KATAK_ALFA
										* newKatakAlfa);						
					}
				}
			}
		} else if(state == ORQAGA_QAYTAYAPTI) {
			float superAlfa = stateTime/Sonlar.KATAK_KATTARISH_VAQTI;
			// Reverse of the grab: spacing shrinks from 1 to 0.7 and scale from 0.9 to 0.7.
			float alfa = 1+(Sonlar.KATAK_PASTDA_ALFA - 1)*superAlfa;
			float newKatakAlfa = Sonlar.KATAK_USHLANGANDA_ALFA + 
					(Sonlar.KATAK_PASTDA_ALFA - Sonlar.KATAK_USHLANGANDA_ALFA)*stateTime/Sonlar.KATAK_KATTARISH_VAQTI;
			
			for (int i = 0; i < x; i++) {
				for (int k = 0; k < y; k++) {					
					if(array[i][k] !=0) {
						batch.draw(t,
								pos.x + alfa * i + 0.5f - Sonlar.KATAK_ALFA
										* newKatakAlfa / 2,
								pos.y + alfa * k + 0.5f - Sonlar.KATAK_ALFA
										* newKatakAlfa / 2, Sonlar.KATAK_ALFA
										* newKatakAlfa, Sonlar.KATAK_ALFA
										* newKatakAlfa);						
					}
				}
			}
			
		} else if(state == USHLANGAN){
			// Unit spacing, with cells at scale 0.9, so each side is 0.855.
			for (int i = 0; i < x; i++) {
				for (int k = 0; k < y; k++) {
					if(array[i][k] !=0) {
						batch.draw(t, pos.x + i + 0.5f - Sonlar.KATAK_ALFA * Sonlar.KATAK_USHLANGANDA_ALFA / 2, pos.y
								+ k + 0.5f - Sonlar.KATAK_ALFA * Sonlar.KATAK_USHLANGANDA_ALFA / 2,
								Sonlar.KATAK_ALFA * Sonlar.KATAK_USHLANGANDA_ALFA, Sonlar.KATAK_ALFA * Sonlar.KATAK_USHLANGANDA_ALFA);
					}
				}
			}			
		} else if(state == PASTDAN_CHIQAYAPTI || state == PASTDA) {
			// pastda kichraytirilgan holda chiziladi
			for (int i = 0; i < x; i++) {
				for (int k = 0; k < y; k++) {
					if(array[i][k] !=0) {
						// Spacing and scale are both 0.7, so cells 0.665 wide sit 0.7 apart.
						batch.draw(t,
								pos.x + Sonlar.KATAK_PASTDA_ALFA * i + 0.5f - Sonlar.KATAK_ALFA * Sonlar.KATAK_PASTDA_ALFA / 2,
								pos.y + Sonlar.KATAK_PASTDA_ALFA * k + 0.5f - Sonlar.KATAK_ALFA * Sonlar.KATAK_PASTDA_ALFA / 2,
								Sonlar.KATAK_ALFA * Sonlar.KATAK_PASTDA_ALFA, Sonlar.KATAK_ALFA * Sonlar.KATAK_PASTDA_ALFA);						
					}
				}
			}						
		} else if(state == TUSHAYAPTI) {
			// Spacing is already 1 while the scale grows from 0.9 to 1, ending at the STOLDA size.
			float superAlfa = stateTime / Sonlar.KATAK_EKRANGA_TUSHISH_VAQTI;
			
			float alfa = Sonlar.KATAK_USHLANGANDA_ALFA + 
					(1-Sonlar.KATAK_USHLANGANDA_ALFA)*superAlfa;
			
			for (int i = 0; i < x; i++) {
				for (int k = 0; k < y; k++) {
					if(array[i][k] !=0) {
						batch.draw(t,
								pos.x + i + 0.5f - Sonlar.KATAK_ALFA * alfa / 2,
								pos.y + k + 0.5f -Sonlar.KATAK_ALFA * alfa / 2,
								Sonlar.KATAK_ALFA * alfa, Sonlar.KATAK_ALFA * alfa);
					}
				}
			}			
		} else if(state == STOLDA) {
			for (int i = 0; i < x; i++) {
				for (int k = 0; k < y; k++) {
					if(array[i][k] !=0) {
						// A side of 0.95 leaves a 0.025 gap on each edge of the unit cell.
						batch.draw(t, pos.x + i + 0.5f - Sonlar.KATAK_ALFA / 2, pos.y
								+ k + 0.5f - Sonlar.KATAK_ALFA / 2,
								Sonlar.KATAK_ALFA, Sonlar.KATAK_ALFA);	
					}
				}
			}						
		}
		
		batch.setColor(1, 1, 1, 1);
	}

}
