/*
 * A libGDX Screen that can also be asked to save its state.
 */
package uz.sherkulov.clear;

import com.badlogic.gdx.Screen;

public interface SuperScreen extends Screen {
    // saqlab qo'yadi
    void save();
}
