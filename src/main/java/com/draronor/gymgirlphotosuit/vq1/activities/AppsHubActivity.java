/*
 * Shows the apps of the loaded home data as a plain list, each row being the app's toString, and
 * opens the tapped app's store page through RequestUtils.selectRateUs.
 */
package com.draronor.gymgirlphotosuit.vq1.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gymgirlphotosuit.vq1.rest.model.AppData;
import com.draronor.gymgirlphotosuit.vq1.utils.RequestUtils;
import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;

import java.util.List;

/**
 * This lists the promoted apps of the home data. A tap opens the app's store page.
 */
public class AppsHubActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UpdateUtils.homeAdsData must be set before this screen starts. The list is read once
        // here, so a later replacement of the home data does not reach an open screen.
        final List<AppData> apps = UpdateUtils.homeAdsData.getApps();
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, apps));
        // The position indexes the same list the adapter shows, so tapping row 1 opens the package
        // of apps.get(1).
        listView.setOnItemClickListener((parent, view, position, id) -> RequestUtils.selectRateUs(this, apps.get(position).packageName));
        setContentView(listView);
    }
}
