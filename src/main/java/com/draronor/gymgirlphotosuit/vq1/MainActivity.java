/*
 * The home screen wires up buttons for rating, sharing, contacts and the app hub, and four storage
 * scans for photos, videos, audio and documents. On start it fetches home ad data from the server.
 * getAdsData stores the parsed response in UpdateUtils.homeAdsData, and arrangeHomeAdsData then
 * fills UpdateUtils.fullAdData and may raise ConstantKey.isUpdateAvailable, which onResume reads
 * later to show the update dialog. The app hub and contact buttons read and advance the same
 * static AdsConfig.fullAdCount, so a click on one changes which full-screen ad the other shows
 * next. Full-screen ad screens are started for a result with request code 100 or 600, and
 * onActivityResult turns that code into the hub or contacts screen. The banner area tries a native
 * ad, then an AdMob medium rectangle, then a Facebook banner, and each failure moves to the next
 * step until the area is hidden.
 */
package com.draronor.gymgirlphotosuit.vq1;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.gson.Gson;
import com.draronor.gymgirlphotosuit.vq1.activities.AppsHubActivity;
import com.draronor.gymgirlphotosuit.vq1.activities.FullScreenAdBasic;
import com.draronor.gymgirlphotosuit.vq1.activities.FullScreenAdGradient;
import com.draronor.gymgirlphotosuit.vq1.activities.FullScreenAdRoundRect;
import com.draronor.gymgirlphotosuit.vq1.adsconfig.AdsConfig;
import com.draronor.gymgirlphotosuit.vq1.adsconfig.AppController;
import com.draronor.gymgirlphotosuit.vq1.adsconfig.ConstantKey;
import com.draronor.gymgirlphotosuit.vq1.audio.DImagesFetcherUniaudio;
import com.draronor.gymgirlphotosuit.vq1.audio.DSearchAllFileUniaudio;
import com.draronor.gymgirlphotosuit.vq1.contact.ContactActivity;
import com.draronor.gymgirlphotosuit.vq1.document.DImagesFetcherUnidoc;
import com.draronor.gymgirlphotosuit.vq1.document.DSearchAllFileUnidoc;
import com.draronor.gymgirlphotosuit.vq1.exitdailog.ExitAppDialog;
import com.draronor.gymgirlphotosuit.vq1.images.DImagesFetcherUni;
import com.draronor.gymgirlphotosuit.vq1.images.DSearchAllFileUni;
import com.draronor.gymgirlphotosuit.vq1.receiver.ConnectivityChangeReceiver;
import com.draronor.gymgirlphotosuit.vq1.rest.ApiClient;
import com.draronor.gymgirlphotosuit.vq1.rest.ApiInterface;
import com.draronor.gymgirlphotosuit.vq1.rest.model.HomeAdsData;
import com.draronor.gymgirlphotosuit.vq1.rest.model.VersionData;
import com.draronor.gymgirlphotosuit.vq1.utils.FileUtil;
import com.draronor.gymgirlphotosuit.vq1.utils.RequestUtils;
import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;
import com.draronor.gymgirlphotosuit.vq1.videos.DImagesFetcherUnivideo;
import com.draronor.gymgirlphotosuit.vq1.videos.DSearchAllFileUnivideo;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    /**
     * The five tiles on the home layout. onCreate binds them and gives each one its click
     * listener.
     */
    LinearLayout contactLayout, photosLayout, videosLayout, audioLayout, docsLayout;
    ImageView placeholderImage;
    /**
     * These are set by the photo dialog's Yes button: the storage roots returned by
     * DImagesFetcherUni.getStorageVolums and the scan task built from them. Both stay null until
     * that button is pressed. The video, audio and document pairs below are filled the same way by
     * their own Yes buttons.
     */
    ArrayList<String> photoPaths;
    DSearchAllFileUni photoSearchTask;
    ArrayList<String> videoPaths;
    DSearchAllFileUnivideo videoSearchTask;
    ArrayList<String> audioPaths;
    DSearchAllFileUniaudio audioSearchTask;
    ArrayList<String> docPaths;
    DSearchAllFileUnidoc docSearchTask;
    /**
     * Kept in a field so both dialog buttons can dismiss it. It is null until showUpdateDialog
     * runs.
     */
    private AlertDialog alertDialog;
    LinearLayout apphub;
    /**
     * Container for the banner area. loadBannerAd either adds an ad view to it or sets it to GONE.
     */
    private RelativeLayout adView;
    /**
     * Set to this at the start of onCreate. The anonymous listeners and callbacks use it, because
     * inside them this refers to the listener object.
     */
    private MainActivity localActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localActivity = this;
        // isfirsttime is static and is cleared before the call. So the StartApp splash shows only
        // on the first creation of this activity in the process, and later recreations skip it.
        if (AdsConfig.isfirsttime) {
            AdsConfig.isfirsttime = false;
            AdsConfig.setStartAppSplashScreen(localActivity, savedInstanceState);
        }
        setContentView(R.layout.activity_main);

        // The request is asynchronous and returns at once. Its result reaches UpdateUtils later,
        // so clicks made soon after start may still find fullAdData and homeAdsData null and take
        // the no-data paths below.
        getAdsData();
        // Above LOLLIPOP (21) means API 22 and newer. On 21 and below no runtime request is made
        // here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission()) {
                requestPermission();
            }
        }

        AppController.loadAM();
        adView = findViewById(R.id.adView);
        contactLayout = findViewById(R.id.llcontact);
        photosLayout = findViewById(R.id.llimages);
        videosLayout = findViewById(R.id.llvideos);
        audioLayout = findViewById(R.id.llaudio);
        docsLayout = findViewById(R.id.lldoc);
        apphub = findViewById(R.id.app_hub);


        ImageView rateButton = findViewById(R.id.rate);
        ImageView shareButton = findViewById(R.id.share);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If no installed app handles market URIs, startActivity throws. The exception
                    // is caught and printed, so the tap has no visible effect.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the server base URL followed by the package id.
                shareIntent.putExtra(Intent.EXTRA_TEXT, BuildConfig.SERVER_URL + BuildConfig.APPLICATION_ID);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });


        contactLayout.setOnClickListener(new ContactClickListener(this));

        photosLayout.setOnClickListener(new PhotoScanClickListener(this));

        videosLayout.setOnClickListener(new VideoScanClickListener(this));


        audioLayout.setOnClickListener(new AudioScanClickListener(this));
        docsLayout.setOnClickListener(new DocScanClickListener(this));

        apphub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline, the hub shows the no-internet toast. Online, both homeAdsData and
                // fullAdData must already be loaded by getAdsData, or a "No Data Available!" toast
                // is shown instead.
                if (ConnectivityChangeReceiver.isConnected()) {
                    if (UpdateUtils.homeAdsData != null && UpdateUtils.fullAdData != null) {
                        // fullAdCount cycles the three ad screens. At 1 it opens Basic and
                        // becomes 2. At 2 it opens Gradient and becomes 3. At 3 it resets to 0,
                        // opens RoundRect, and the increment below makes it 1 again. A count of 0
                        // opens no screen but still advances to 1.
                        if (AdsConfig.fullAdCount == 1) {
                            startActivityForResult(new Intent(MainActivity.this, FullScreenAdBasic.class).putExtra("resultCode",
                                    100), 100);
                        } else if (AdsConfig.fullAdCount == 2) {
                            startActivityForResult(new Intent(MainActivity.this, FullScreenAdGradient.class).putExtra("resultCode",
                                    100), 100);
                        } else if (AdsConfig.fullAdCount == 3) {
                            AdsConfig.fullAdCount = 0;
                            startActivityForResult(new Intent(MainActivity.this, FullScreenAdRoundRect.class).putExtra("resultCode",
                                    100), 100);
                        }
                        AdsConfig.fullAdCount = AdsConfig.fullAdCount + 1;

                    } else {
                        Toast.makeText(localActivity, "No Data Available!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(localActivity, getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The banner chain starts at the native ad step, which is the first flag. Offline, no ad
        // is requested and the area is simply hidden.
        if (ConnectivityChangeReceiver.isConnected())
            loadBannerAd(true, false, false);
        else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the request code picks the next screen, and resultCode and data are ignored. Whenever a
     * full-screen ad returns its result, the flow moves on to the hub (100) or to contacts (600).
     * Any other request code starts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            startActivity(new Intent(localActivity, AppsHubActivity.class));
        } else if (requestCode == 600) {
            startActivity(new Intent(localActivity, ContactActivity.class));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This returns true only when both storage permissions are granted, so the request is made
     * when either of them is missing.
     */
    private boolean checkPermission() {
        int writeResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return writeResult == PackageManager.PERMISSION_GRANTED && readResult == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The array order fixes the result order: write permission is first and read permission
        // second. The request code 1 must match the case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Only request code 1 is handled. Index 0 is the write result and index 1 the read result,
     * matching the order in requestPermission. Neither granting nor denying starts any further
     * action in this method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    }
                }
                break;

        }
    }

    /**
     * Asks for confirmation before starting a photo scan. The Yes and No listeners are inner
     * classes that keep a reference to this listener so they can reach the activity through it.
     */
    class PhotoScanClickListener implements View.OnClickListener {

        final MainActivity activity;

        PhotoScanClickListener(MainActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage
                    ("It will take few minutes to scan. please don't quite the app while photo" +
                            "recovery scan is running. Do you want to continue scanning?");
            // Because the dialog is cancelable, back or a tap outside closes it without starting a
            // scan, just like No.
            builder.setCancelable(true);

            builder.setPositiveButton("Yes", new PhotoScanYesListener(this));

            builder.setNegativeButton("No", new PhotoScanNoListener(this));
            builder.create().show();
        }

        class PhotoScanNoListener implements DialogInterface.OnClickListener {

            final PhotoScanClickListener photoClickListener;

            PhotoScanNoListener(PhotoScanClickListener photoClickListener) {

                this.photoClickListener = photoClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }

        class PhotoScanYesListener implements DialogInterface.OnClickListener {

            final PhotoScanClickListener photoClickListener;

            PhotoScanYesListener(PhotoScanClickListener photoClickListener) {

                this.photoClickListener = photoClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // If getStorageVolums returns null, no task is created and nothing tells the user.
                // The new task receives the path list, then the activity twice, and is stored on
                // the activity before execute() is called.
                photoClickListener.activity.photoPaths = DImagesFetcherUni.getStorageVolums(photoClickListener.activity);
                if (photoClickListener.activity.photoPaths != null) {
                    photoClickListener.activity.photoSearchTask = new DSearchAllFileUni(photoClickListener.activity.photoPaths, photoClickListener.activity,
                            photoClickListener.activity);
                    photoClickListener.activity.photoSearchTask.execute();
                }
            }
        }
    }

    /**
     * Follows the same confirmation flow as the photo scan, but with the video fetcher and search
     * task, which fill videoPaths and videoSearchTask.
     */
    class VideoScanClickListener implements View.OnClickListener {

        final MainActivity activity;

        VideoScanClickListener(MainActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage
                    ("It will take few minutes to scan. please don't quite the app while video" +
                            "recovery scan is running. Do you want to continue scanning?");
            builder.setCancelable(true);

            builder.setPositiveButton("Yes", new VideoScanYesListener(this));

            builder.setNegativeButton("No", new VideoScanNoListener(this));
            builder.create().show();
        }

        class VideoScanNoListener implements DialogInterface.OnClickListener {

            final VideoScanClickListener videoClickListener;

            VideoScanNoListener(VideoScanClickListener videoClickListener) {

                this.videoClickListener = videoClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }

        class VideoScanYesListener implements DialogInterface.OnClickListener {

            final VideoScanClickListener videoClickListener;

            VideoScanYesListener(VideoScanClickListener videoClickListener) {

                this.videoClickListener = videoClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // A null volume list skips the video scan without any message.
                videoClickListener.activity.videoPaths = DImagesFetcherUnivideo.getStorageVolums(videoClickListener.activity);
                if (videoClickListener.activity.videoPaths != null) {
                    videoClickListener.activity.videoSearchTask = new DSearchAllFileUnivideo(videoClickListener.activity.videoPaths, videoClickListener.activity,
                            videoClickListener.activity);
                    videoClickListener.activity.videoSearchTask.execute();
                }
            }
        }
    }

    /**
     * Follows the same confirmation flow as the photo scan, using the audio fetcher and search
     * task.
     */
    class AudioScanClickListener implements View.OnClickListener {

        final MainActivity activity;

        AudioScanClickListener(MainActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage
                    ("It will take few minutes to scan. please don't quite the app while audio" +
                            "recovery scan is running. Do you want to continue scanning?");
            builder.setCancelable(true);

            builder.setPositiveButton("Yes", new AudioScanYesListener(this));

            builder.setNegativeButton("No", new AudioScanNoListener(this));
            builder.create().show();
        }

        class AudioScanNoListener implements DialogInterface.OnClickListener {

            final AudioScanClickListener audioClickListener;

            AudioScanNoListener(AudioScanClickListener audioClickListener) {

                this.audioClickListener = audioClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }

        class AudioScanYesListener implements DialogInterface.OnClickListener {

            final AudioScanClickListener audioClickListener;

            AudioScanYesListener(AudioScanClickListener audioClickListener) {

                this.audioClickListener = audioClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // A null volume list skips the audio scan without any message.
                audioClickListener.activity.audioPaths = DImagesFetcherUniaudio.getStorageVolums(audioClickListener.activity);
                if (audioClickListener.activity.audioPaths != null) {
                    audioClickListener.activity.audioSearchTask = new DSearchAllFileUniaudio(audioClickListener.activity.audioPaths, audioClickListener.activity,
                            audioClickListener.activity);
                    audioClickListener.activity.audioSearchTask.execute();
                }
            }
        }
    }

    /**
     * Follows the same confirmation flow as the photo scan, using the document fetcher and search
     * task.
     */
    class DocScanClickListener implements View.OnClickListener {

        final MainActivity activity;

        DocScanClickListener(MainActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage
                    ("It will take few minutes to scan. please don't quite the app while document" +
                            "recovery scan is running. Do you want to continue scanning?");
            builder.setCancelable(true);

            builder.setPositiveButton("Yes", new DocScanYesListener(this));

            builder.setNegativeButton("No", new DocScanNoListener(this));
            builder.create().show();
        }

        class DocScanNoListener implements DialogInterface.OnClickListener {

            final DocScanClickListener docClickListener;

            DocScanNoListener(DocScanClickListener docClickListener) {

                this.docClickListener = docClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }

        class DocScanYesListener implements DialogInterface.OnClickListener {

            final DocScanClickListener docClickListener;

            DocScanYesListener(DocScanClickListener docClickListener) {

                this.docClickListener = docClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // A null volume list skips the document scan without any message.
                docClickListener.activity.docPaths = DImagesFetcherUnidoc.getStorageVolums(docClickListener.activity);
                if (docClickListener.activity.docPaths != null) {
                    docClickListener.activity.docSearchTask = new DSearchAllFileUnidoc(docClickListener.activity.docPaths, docClickListener.activity,
                            docClickListener.activity);
                    docClickListener.activity.docSearchTask.execute();
                }
            }
        }
    }

    /**
     * Offline, contacts open directly with no ad, and contactAdCount is left unchanged. Online,
     * contactAdCount picks the ad path first and is then advanced.
     */
    class ContactClickListener implements View.OnClickListener {

        final MainActivity activity;

        ContactClickListener(MainActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View v) {


            if (ConnectivityChangeReceiver.isConnected()) {
                // contactAdCount alternates the contact-button path. At 0 it shows an AdMob
                // interstitial, and at 1 it shows one of the full-screen ad activities. The
                // increment and reset below make 0 go to 1 and 1 go to 2, which is then reset to
                // 0.
                switch (AdsConfig.contactAdCount) {
                    case 0:

                        // Contacts do not open right away. They open from the interstitial's
                        // callbacks, either when it fails to load or after it is closed.
                        AdsConfig.setAdmobInterstitial(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                startActivity(new Intent(activity, ContactActivity.class));
                            }


                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(activity, ContactActivity.class));
                            }
                        });
                        break;

                    case 1:

                        // Uses the same fullAdCount cycle as the app hub, so the two buttons share
                        // one counter. For example, a hub click at 1 opens Basic and leaves 2, so
                        // the next contact ad is Gradient. Request code 600 sends the user to
                        // contacts in onActivityResult. When the count is 0, neither an ad screen
                        // nor contacts opens for this tap, but the count moves to 1. Without
                        // fullAdData, contacts open at once.
                        if (UpdateUtils.fullAdData != null) {
                            if (AdsConfig.fullAdCount == 1) {
                                startActivityForResult(new Intent(MainActivity.this, FullScreenAdBasic.class).putExtra("resultCode",
                                        600), 600);
                            } else if (AdsConfig.fullAdCount == 2) {
                                startActivityForResult(new Intent(MainActivity.this, FullScreenAdGradient.class).putExtra("resultCode",
                                        600), 600);
                            } else if (AdsConfig.fullAdCount == 3) {
                                AdsConfig.fullAdCount = 0;
                                startActivityForResult(new Intent(MainActivity.this, FullScreenAdRoundRect.class).putExtra("resultCode",
                                        600), 600);
                            }
                            AdsConfig.fullAdCount = AdsConfig.fullAdCount + 1;

                        } else {
                            startActivity(new Intent(activity, ContactActivity.class));
                        }
                        break;

                    // This is reached only when contactAdCount holds a value other than 0 or 1 on
                    // entry. It opens contacts directly, with no ad.
                    default:

                        startActivity(new Intent(activity, ContactActivity.class));
                        break;

                }

                AdsConfig.contactAdCount = AdsConfig.contactAdCount + 1;

                // Any value above 1 after the increment is reset to 0. So even a start value
                // outside 0 and 1 goes back to the two-step cycle after one tap.
                if (AdsConfig.contactAdCount > 1) {
                    AdsConfig.contactAdCount = 0;
                }
            } else {
                startActivity(new Intent(activity, ContactActivity.class));
            }


        }
    }

    /**
     * Runs every time the screen resumes. isShownUpdateDialog is static and set once the dialog
     * shows, which limits it to one showing. Because getAdsData finishes later, isUpdateAvailable
     * may still be false at the first resume, and the dialog then appears on a later one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ConstantKey.isUpdateAvailable) {
            if (!VersionData.isShownUpdateDialog) {
                showUpdateDialog();
            }

        }
    }

    /**
     * The title takes AdsConfig.version, which arrangeHomeAdsData copies from the server's
     * versionName. Update passes this package name to RequestUtils.selectRateUs.
     */
    private void showUpdateDialog() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Version " + AdsConfig.version + " Available");
        builder.setMessage(getResources().getString(R.string.getUpdateData));
        builder.setPositiveButton("Update", (dialog, which) -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            RequestUtils.selectRateUs(localActivity, getPackageName());

        });

        builder.setNegativeButton("No Thanks", (dialog, which) -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });

        try {
            alertDialog = builder.create();
            // isShownUpdateDialog is set only after show(). If create() throws, the exception is
            // caught, the flag stays false, and the next onResume tries again.
            runOnUiThread(() -> {
                if (alertDialog != null) {
                    alertDialog.show();
                    VersionData.isShownUpdateDialog = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, no request is made, and the UpdateUtils fields keep whatever they already hold.
     * Online, the package id is sent to getHomeAdsData and the reply is handled on the callback.
     */
    public void getAdsData() {
        if (ConnectivityChangeReceiver.isConnected()) {
            ApiClient.getClient()
                    .create(ApiInterface.class)
                    .getHomeAdsData(BuildConfig.APPLICATION_ID)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (response.body() != null) {
                                    // An OkHttp body can be read only once. The text is therefore
                                    // kept in a local so it can be both parsed and saved.
                                    String response_string = response.body().string();
                                    Gson gson = new Gson();
                                    // Malformed JSON makes fromJson throw before the assignment.
                                    // In that case the catch below prints it and homeAdsData keeps
                                    // its earlier value.
                                    UpdateUtils.homeAdsData = gson.fromJson(response_string, HomeAdsData.class);
                                    if (UpdateUtils.homeAdsData != null) {
                                        arrangeHomeAdsData();

                                        // The raw JSON is written to the file given by
                                        // FileUtil.getHomeAdFile, but only after it parsed to a
                                        // non-null object and arrangeHomeAdsData has run.
                                        FileUtil.saveFileToSdCard(FileUtil.getHomeAdFile(getApplicationContext()), response_string);

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            try {
                                t.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }

    }

    /**
     * fullAdData is replaced only by a non-empty list, so a missing or empty list from the server
     * keeps any earlier one. The update flag is raised only when the server versionCode is greater
     * than VERSION_CODE. For example, a server value of 4 against build 3 sets the flag and stores
     * versionName, while 3 changes nothing. The flag is never cleared here.
     */
    private void arrangeHomeAdsData() {
        if (UpdateUtils.homeAdsData.getFullAdsSubList() != null && UpdateUtils.homeAdsData.getFullAdsSubList().size() != 0) {
            UpdateUtils.fullAdData = UpdateUtils.homeAdsData.getFullAdsSubList();
        }
        VersionData newest = UpdateUtils.homeAdsData.getVersion();
        if (newest != null && newest.versionCode > BuildConfig.VERSION_CODE) {
            ConstantKey.isUpdateAvailable = true;
            AdsConfig.version = newest.versionName;
        }
    }

    /**
     * With a connection and loaded fullAdData, back opens ExitAppDialog. In every other case the
     * task's activities are finished (finishAffinity needs API 16, JELLY_BEAN) and then
     * System.exit(0) ends the process.
     */
    @Override
    public void onBackPressed() {
        if (ConnectivityChangeReceiver.isConnected()) {
            if (UpdateUtils.fullAdData != null)
                new ExitAppDialog(this).show();
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    finishAffinity();
                System.exit(0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                finishAffinity();
            System.exit(0);
        }

    }

    /**
     * The three flags pick one step of the fallback chain, and each call in this class sets at
     * most one of them. The chain goes native, then AdMob medium rectangle, then Facebook banner,
     * then hidden. Each step's failure callback calls this method again with the next step's flag.
     */
    private void loadBannerAd(boolean isnative, boolean isadmobMedium, boolean isfbBanner) {


        try {
            if (isnative) {
                // A white fill with a 2-pixel blue stroke frames the area only for the native ad.
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(Color.WHITE);
                shape.setStroke(2, Color.parseColor("#4267B2"));
                adView.setBackground(shape);

                AdsConfig.setFbNative(localActivity, adView, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadBannerAd(false, true, false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else if (isadmobMedium) {
                // The later steps clear the native frame so the added ad view shows without it.
                adView.setBackground(null);
                adView.addView(AdsConfig.setAdmobBanner_Medium_Rectangle(localActivity, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        loadBannerAd(false, false, true);
                    }
                }));
            } else if (isfbBanner) {
                adView.setBackground(null);
                adView.addView(AdsConfig.setFbBanner(localActivity, new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The area is hidden first. The following call with all flags false
                        // reaches the final branch and hides it again, which ends the chain.
                        adView.setVisibility(View.GONE);
                        loadBannerAd(false, false, false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }));
            } else {
                adView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // An exception thrown while setting up any step hides the area and stops the chain
            // there, with no further fallback.
            adView.setVisibility(View.GONE);
        }
    }
}
