/*
 * Runs DSearchAllFileUni's storage scan for eight lowercase document extensions, from pdf to txt,
 * after lower-casing each file's; results are labelled "documents".
 */
package com.draronor.gymgirlphotosuit.vq1.document;

import android.app.Activity;
import android.content.Context;

import com.draronor.gymgirlphotosuit.vq1.images.DSearchAllFileUni;

import java.util.ArrayList;

public class DSearchAllFileUnidoc extends DSearchAllFileUni {

    public DSearchAllFileUnidoc(ArrayList<String> paths, Context context, Activity activity) {
        super(paths, context, activity, "documents", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");
    }
}
