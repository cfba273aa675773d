/*
 * Gives the house ad a single flat colour as its background; the layout, texts and buttons come
 * from FullScreenAd.
 */
package com.draronor.gymgirlphotosuit.vq1.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class FullScreenAdBasic extends FullScreenAd {

    @Override
    protected Drawable getAdBackground() {
        return new ColorDrawable(Color.parseColor("#37474F"));
    }
}
