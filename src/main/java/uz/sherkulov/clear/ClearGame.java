/*
 * Starts the game: create picks an asset folder and font size from the screen height, loads both
 * preference stores, then builds the first GameScreen with a layout chosen from the height to
 * width ratio. The hooks passed to the constructor are kept in boshqaga for platform actions. save
 * forwards to the current screen as a SuperScreen.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class ClearGame extends Game {
    public int hajm;
    public boolean inter = false;
    public BoshqagaIntent boshqaga;

    public ClearGame(BoshqagaIntent b) {
        boshqaga = b;
    }

    @Override
    public void create() {

        int h = Gdx.graphics.getHeight();
        // Height alone picks the assets, so a 768 by 1024 screen takes the _1280 folder with font
        // size 80.
        if (h <= 480) {             // 320x480
            Assets.load("_480", 30);
        } else if (h <= 800) {      // 480x800
            Assets.load("_800", 50);
        } else if (h <= 1280) {     // 800x1280
            Assets.load("_1280", 80);
        } else if (h <= 1920) {     // 1080x1920
            Assets.load("_1920", 120);
        } else {                    // 1440x2560
            Assets.load("_2560", 160);
        }

        Prefs.load();
        PrefSave.load();

        checkAndSet(Gdx.graphics.getHeight(), Gdx.graphics.getWidth());
    }

    public void save() {
        Gdx.app.log("save", "ok");

        // The cast runs outside the try, so a screen that is not a SuperScreen throws, while any
        // exception from s.save(), including one caused by a null screen, is ignored.
        SuperScreen s = (SuperScreen) getScreen();
        try {
            s.save();
        } catch (Exception ex) {
        }
    }

    // Picks the screen layout whose aspect ratio is closest to the device's
    private void checkAndSet(int height, int width) {
        // Height over width, so portrait screens give values above 1.
        float razm = (float) height / width;

        // k counts how many of the ratios 4:3, 3:2, 8:5, 5:3 and 16:9 razm reaches; each branch
        // below then compares razm with the two ratios around it, and a tie goes to the lower
        // ratio.
        int k = 0;
        if (razm >= 4f / 3f) {
            k = 1;
        }
        if (razm >= 3f / 2f) {
            k = 2;
        }
        if (razm >= 8f / 5f) {
            k = 3;
        }
        if (razm >= 5f / 3f) {
            k = 4;
        }
        if (razm >= 16f / 9f) {
            k = 5;
        }

        // For example, 480x800 gives exactly 5/3, so k is 4 and the zero distance picks
        // GameScreen(10, ...); 1080x1920 reaches 16/9 and gets GameScreen(14, ...).
        if (k == 0) {
            setScreen(new GameScreen(12, this, -4.5f, 13.5f, 5f, 4.5f));
        } else if (k == 1) {
            if (razm - 4f / 3f <= 3f / 2f - razm) {
                setScreen(new GameScreen(12, this, -4.5f, 13.5f, 5f, 4.5f));
            } else {
                setScreen(new GameScreen(11, this, -4.5f, 12.5f, 5f, 4.8f));
            }
        } else if (k == 2) {
            if (razm - 3f / 2f <= 8f / 5f - razm) {
                setScreen(new GameScreen(11, this, -4.5f, 12.5f, 5f, 4.8f));
            } else {
                setScreen(new GameScreen(15, this, -4.5f, 12.5f, 5f, 4.5f));
            }
        } else if (k == 3) {
            if (razm - 8f / 5f <= 5f / 3f - razm) {
                setScreen(new GameScreen(15, this, -4.5f, 12.5f, 5f, 4.5f));
            } else {
                setScreen(new GameScreen(10, this, -4.5f, 12.5f, 5f, 4.5f));
            }
        } else if (k == 4) {
            if (razm - 5f / 3f <= 16f / 9f - razm) {
                setScreen(new GameScreen(10, this, -4.5f, 12.5f, 5f, 4.5f));
            } else {
                setScreen(new GameScreen(14, this, -4.5f, 12.5f, 5f, 4.5f));
            }
        } else if (k == 5) {
            setScreen(new GameScreen(14, this, -4.5f, 12.5f, 5f, 4.5f));
        }
    }
}
