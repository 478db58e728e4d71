package uz.sherkulov.clear;

/**
 * DesktopBoshqaga android screndan boshqaga intentlardan himoya qiladi
 */

public class DesktopBoshqaga implements BoshqagaIntent {

    /**
     * Every hook is empty, so shared code can call them on desktop with no platform checks.
     */
    @Override
    public void go() {
    }

    @Override

    public void share(String s) {
        // Faqat android ichida ishlaydi deskop ga yozish shart emas
    }

    @Override
    public void showAd(boolean show, boolean color) {
        // Faqat android ichida ishlaydi deskop ga yozish shart emas
    }

    @Override
    public void showLider(int ochko) {
    }
}
