package com.draronor.gymgirlphotosuit.vq1.images;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * The recovery scans of every kind start from these storage roots.
 */
public class DImagesFetcherUni {

    /**
     * This gives the root of each storage volume: the primary external storage, then any
     * removable one, whose app folder lies under its root's Android folder.
     */
    public static ArrayList<String> getStorageVolums(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(Environment.getExternalStorageDirectory().getPath());
        File[] appDirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < appDirs.length; i++) {
            if (appDirs[i] != null) {
                paths.add(appDirs[i].getPath().split("/Android/")[0]);
            }
        }
        return paths;
    }
}
