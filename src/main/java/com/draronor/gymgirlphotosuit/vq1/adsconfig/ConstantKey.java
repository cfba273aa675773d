package com.draronor.gymgirlphotosuit.vq1.adsconfig;

public class ConstantKey {
    /**
     * This is set when the home data names a newer version than this build.
     */
    public static boolean isUpdateAvailable = false;
}
