/*
 * Scans storage as an AsyncTask. On the main thread it first shows a progress dialog. It then
 * walks each root path recursively on a background thread, collecting files whose extension is in
 * its list. Back on the main thread, it dismisses the dialog and lists the paths found in a new
 * one. The public constructor sets up the photo scan, and subclasses pass their own label and
 * extensions to the protected one. Both dialogs attach to the given activity or context, so those
 * must still be showing when the scan starts and when it ends.
 */
package com.draronor.gymgirlphotosuit.vq1.images;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The photo scan, and the base of the other kinds: it walks every folder under the storage roots,
 * hidden ones included, collects the files whose extension is of its kind, and lists them.
 */
public class DSearchAllFileUni extends AsyncTask<Void, Void, ArrayList<String>> {
    private final ArrayList<String> paths;
    private final Context context;
    private final Activity activity;
    private final String kind;
    private final List<String> extensions;
    private ProgressDialog progressDialog;

    public DSearchAllFileUni(ArrayList<String> paths, Context context, Activity activity) {
        this(paths, context, activity, "photos", "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    }

    protected DSearchAllFileUni(ArrayList<String> paths, Context context, Activity activity, String kind, String... extensions) {
        this.paths = paths;
        this.context = context;
        this.activity = activity;
        this.kind = kind;
        // Extensions are compared exactly as given, so they must be lowercase to meet the
        // lowercased file extension.
        this.extensions = Arrays.asList(extensions);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, null, "Scanning for " + kind + "...");
    }

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        ArrayList<String> found = new ArrayList<>();
        for (String path : paths) {
            search(new File(path), found);
        }
        return found;
    }

    private void search(File dir, ArrayList<String> found) {
        // listFiles returns null for a folder that cannot be read; it is skipped, so one locked
        // folder does not end the whole scan.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // Subfolders are searched as soon as they are met, depth-first in listing order,
                // before the rest of this folder's entries.
                search(file, found);
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                found.add(file.getPath());
            }
        }
    }

    @Override
    protected void onPostExecute(ArrayList<String> found) {
        progressDialog.dismiss();
        // Passing null as the listener means OK just closes the dialog; the listed rows are shown
        // without click handling.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setPositiveButton("OK", null);
        if (found.isEmpty()) {
            builder.setMessage("No " + kind + " found");
        } else {
            // For example, twelve hits give the title "12 photos found", over the full paths.
            builder.setTitle(found.size() + " " + kind + " found").setItems(found.toArray(new String[0]), null);
        }
        builder.show();
    }
}
