// Stand-in for the Google Ads SDK's AdSize (an ad service is not rebuilt here): the sizes
// MainActivity and AdMobAdapter name, and the size matching the adapter asks for.
package com.google.ads;

public final class AdSize {

    public static final AdSize a = new AdSize(320, 50);
    public static final AdSize b = new AdSize(300, 250);
    public static final AdSize c = new AdSize(468, 60);
    public static final AdSize d = new AdSize(728, 90);
    public static final AdSize e = new AdSize(160, 600);
    public static final AdSize f = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Whether the height follows the screen (-2). */
    public boolean d() {
        return height == -2;
    }

    /** Whether the width fills the screen (-1). */
    public boolean c() {
        return width == -1;
    }

    /** The largest fixed candidate that fits inside this size, or null when none does. */
    public AdSize a(AdSize... candidates) {
        AdSize best = null;
        for (AdSize s : candidates) {
            if (s.width > 0 && s.height > 0 && s.width <= width && s.height <= height
                    && (best == null || s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best;
    }
}
