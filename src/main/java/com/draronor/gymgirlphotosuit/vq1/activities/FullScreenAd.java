package com.draronor.gymgirlphotosuit.vq1.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gymgirlphotosuit.vq1.R;
import com.draronor.gymgirlphotosuit.vq1.rest.model.AppData;
import com.draronor.gymgirlphotosuit.vq1.utils.RequestUtils;
import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;

/**
 * A full-screen house ad: one app of UpdateUtils.fullAdData. Closing it returns the intent's
 * resultCode to the screen that started it.
 */
public abstract class FullScreenAd extends AppCompatActivity {

    /**
     * This is the look of the screen, the one thing in which the house ads differ.
     */
    protected abstract Drawable getAdBackground();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        final AppData app = UpdateUtils.getFullAd();
        findViewById(R.id.adLayout).setBackground(getAdBackground());
        ((TextView) findViewById(R.id.adName)).setText(app.name);
        ((TextView) findViewById(R.id.adText)).setText(app.text);
        findViewById(R.id.install).setOnClickListener(v -> RequestUtils.selectRateUs(this, app.packageName));
        findViewById(R.id.close).setOnClickListener(v -> {
            setResult(getIntent().getIntExtra("resultCode", RESULT_CANCELED));
            finish();
        });
    }
}
