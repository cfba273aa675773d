/*
 * Inherits DImagesFetcherUni's storage-root lookup unchanged, for the video scan.
 */
package com.draronor.gymgirlphotosuit.vq1.videos;

import com.draronor.gymgirlphotosuit.vq1.images.DImagesFetcherUni;

public class DImagesFetcherUnivideo extends DImagesFetcherUni {
}
