/*
 * Builds an exit dialog whose message is one randomly picked house ad, name over text. Its buttons
 * exit, stay, or open that app's store page.
 */
package com.draronor.gymgirlphotosuit.vq1.exitdailog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.draronor.gymgirlphotosuit.vq1.rest.model.AppData;
import com.draronor.gymgirlphotosuit.vq1.utils.RequestUtils;
import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;

/**
 * This asks whether to leave the app and shows one house ad beside the question.
 */
public class ExitAppDialog extends AlertDialog {

    public ExitAppDialog(final Activity activity) {
        super(activity);
        // UpdateUtils.fullAdData must hold at least one app before construction, since getFullAd
        // picks from it.
        final AppData app = UpdateUtils.getFullAd();
        setTitle("Do you want to exit?");
        setMessage(app.toString());
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        setButton(BUTTON_POSITIVE, "Exit", (dialog, which) -> activity.finishAffinity());
        setButton(BUTTON_NEGATIVE, "Stay", (dialog, which) -> dialog.dismiss());
        setButton(BUTTON_NEUTRAL, "Install", (dialog, which) -> RequestUtils.selectRateUs(activity, app.packageName));
    }
}
