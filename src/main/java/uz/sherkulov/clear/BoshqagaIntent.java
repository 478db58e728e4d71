/*
 * Platform hooks the game calls; the desktop class implements each as empty.
 */
package uz.sherkulov.clear;

public interface BoshqagaIntent {
    public void go();

    public void showAd(boolean show, boolean color);

    public void showLider(int ochko);

    public void share(String s);
}
