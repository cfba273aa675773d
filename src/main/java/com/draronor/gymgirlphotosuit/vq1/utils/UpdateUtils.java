/*
 * Keeps the loaded home data and its house-ad list in static fields that every screen reads.
 */
package com.draronor.gymgirlphotosuit.vq1.utils;

import com.draronor.gymgirlphotosuit.vq1.rest.model.AppData;
import com.draronor.gymgirlphotosuit.vq1.rest.model.HomeAdsData;

import java.util.List;
import java.util.Random;

public class UpdateUtils {
    public static HomeAdsData homeAdsData;
    public static List<AppData> fullAdData;

    /**
     * This picks the app that a house ad shows.
     */
    public static AppData getFullAd() {
        // fullAdData must be non-null and non-empty, since nextInt(0) throws; each app has an
        // equal chance per call.
        return fullAdData.get(new Random().nextInt(fullAdData.size()));
    }
}
