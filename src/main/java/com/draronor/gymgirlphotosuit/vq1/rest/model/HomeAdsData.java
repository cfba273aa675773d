/*
 * Holds the parsed home data: apps for the hub list, the sublist for house ads, and the newest
 * version, filled by field name from JSON.
 */
package com.draronor.gymgirlphotosuit.vq1.rest.model;

import java.util.List;

public class HomeAdsData {
    private List<AppData> apps;
    private List<AppData> fullAdsSubList;
    private VersionData version;

    public List<AppData> getApps() {
        return apps;
    }

    public List<AppData> getFullAdsSubList() {
        return fullAdsSubList;
    }

    public VersionData getVersion() {
        return version;
    }
}
