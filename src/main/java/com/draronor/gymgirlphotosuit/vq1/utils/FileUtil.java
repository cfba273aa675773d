package com.draronor.gymgirlphotosuit.vq1.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FileUtil {
    /**
     * The home data is kept in the app's folder on the external storage.
     */
    public static File getHomeAdFile(Context context) {
        return new File(context.getExternalFilesDir(null), "home_ads.json");
    }

    public static void saveFileToSdCard(File file, String text) throws IOException {
        try (Writer writer = new FileWriter(file)) {
            writer.write(text);
        }
    }
}
