package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size: the full width, one banner high.
 */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
