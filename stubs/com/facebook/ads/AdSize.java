// Stand-in for Audience Network's AdSize: no registry here serves the SDK, and ads come from an ad service.
package com.facebook.ads;

/**
 * The SDK's AdSize has more sizes.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
