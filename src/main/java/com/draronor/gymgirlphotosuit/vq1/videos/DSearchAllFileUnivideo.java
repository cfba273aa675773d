/*
 * Runs DSearchAllFileUni's storage scan for six lowercase video extensions after lower-casing each
 * file's, so clip.MP4 matches; results are labelled "videos".
 */
package com.draronor.gymgirlphotosuit.vq1.videos;

import android.app.Activity;
import android.content.Context;

import com.draronor.gymgirlphotosuit.vq1.images.DSearchAllFileUni;

import java.util.ArrayList;

public class DSearchAllFileUnivideo extends DSearchAllFileUni {

    public DSearchAllFileUnivideo(ArrayList<String> paths, Context context, Activity activity) {
        super(paths, context, activity, "videos", "mp4", "3gp", "mkv", "avi", "mov", "webm");
    }
}
