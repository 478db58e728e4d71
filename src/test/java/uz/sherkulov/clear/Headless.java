package uz.sherkulov.clear;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Gives the tests a libGDX application with working preferences and no natives.
 */
final class Headless {
    private Headless() {
    }

    static synchronized void start() {
        if (Gdx.app == null) {
            GdxNativesLoader.disableNativesLoading = true;
            // The preferences go under target/, not beside the player's own game.
            String home = System.getProperty("user.home");
            System.setProperty("user.home", "target");
            new HeadlessApplication(new ApplicationAdapter() {
            });
            System.setProperty("user.home", home);
        }
        Prefs.sound = false;
    }
}
