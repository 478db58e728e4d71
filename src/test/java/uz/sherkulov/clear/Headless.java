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
            new HeadlessApplication(new ApplicationAdapter() {
            });
        }
        Prefs.sound = false;
    }
}
