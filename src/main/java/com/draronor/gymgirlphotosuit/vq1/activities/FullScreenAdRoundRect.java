/*
 * Gives the house ad a solid rounded rectangle with 48-pixel corner radius, inset 32 pixels on
 * every side, so the window shows around its edges.
 */
package com.draronor.gymgirlphotosuit.vq1.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;

public class FullScreenAdRoundRect extends FullScreenAd {

    @Override
    protected Drawable getAdBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#00695C"));
        shape.setCornerRadius(48);
        return new InsetDrawable(shape, 32);
    }
}
