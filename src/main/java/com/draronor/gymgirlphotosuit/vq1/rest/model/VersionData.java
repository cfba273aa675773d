package com.draronor.gymgirlphotosuit.vq1.rest.model;

/**
 * This is the newest version of this app that the home data names.
 */
public class VersionData {
    public static boolean isShownUpdateDialog = false;

    public int versionCode;
    public String versionName;
}
