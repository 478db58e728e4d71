/*
 * Opens the game in a 480 by 800 desktop window with DesktopBoshqaga; forceExit false stops LWJGL
 * from calling System.exit when the game closes.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = 480;
        config.height = 800;
        config.forceExit = false;
        new LwjglApplication(new ClearGame(new DesktopBoshqaga()), config);
    }
}
