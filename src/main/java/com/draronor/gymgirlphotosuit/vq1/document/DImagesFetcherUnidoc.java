/*
 * Inherits DImagesFetcherUni's storage-root lookup unchanged, for the document scan.
 */
package com.draronor.gymgirlphotosuit.vq1.document;

import com.draronor.gymgirlphotosuit.vq1.images.DImagesFetcherUni;

public class DImagesFetcherUnidoc extends DImagesFetcherUni {
}
