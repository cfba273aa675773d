/*
 * Gives the house ad a vertical gradient, from the first colour at the top to the second at the
 * bottom; everything else comes from FullScreenAd.
 */
package com.draronor.gymgirlphotosuit.vq1.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class FullScreenAdGradient extends FullScreenAd {

    @Override
    protected Drawable getAdBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#4A148C"), Color.parseColor("#1565C0")});
    }
}
