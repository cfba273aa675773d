/*
 * Inherits DImagesFetcherUni's storage-root lookup unchanged, for the audio scan.
 */
package com.draronor.gymgirlphotosuit.vq1.audio;

import com.draronor.gymgirlphotosuit.vq1.images.DImagesFetcherUni;

public class DImagesFetcherUniaudio extends DImagesFetcherUni {
}
