/*
 * Runs DSearchAllFileUni's storage scan for audio, matching seven lowercase extensions after
 * lower-casing each file's, so song.MP3 matches; results are labelled "audio files".
 */
package com.draronor.gymgirlphotosuit.vq1.audio;

import android.app.Activity;
import android.content.Context;

import com.draronor.gymgirlphotosuit.vq1.images.DSearchAllFileUni;

import java.util.ArrayList;

public class DSearchAllFileUniaudio extends DSearchAllFileUni {

    public DSearchAllFileUniaudio(ArrayList<String> paths, Context context, Activity activity) {
        super(paths, context, activity, "audio files", "mp3", "wav", "m4a", "aac", "ogg", "flac", "amr");
    }
}
