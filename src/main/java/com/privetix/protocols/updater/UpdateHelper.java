/*
 * Static helpers that resolve a slash-separated path under the app cache directory and load a
 * Drawable from an app asset, returning null when the asset cannot be read.
 */
package com.privetix.protocols.updater;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UpdateHelper {

    private UpdateHelper(Context context) {

    }

    public static String getAbsolutePathInCache(Context context, String path) {
        // Runs of slashes count as one separator, so "a//b.apk" becomes a then b.apk, each nested
        // one level deeper under the cache directory.
        String[] sections = path.split("/+");
        File file = context.getCacheDir();
        for (int j = 0; j < sections.length; j++) {
            file = new File(file, sections[j]);
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    public static Drawable loadImage(Context context, String path) {
        InputStream is = null;
        Drawable drawable = null;
        // Any IOException leaves drawable null; the finally block closes the stream whenever it
        // was opened.
        try {
            is = context.getAssets().open(path);
            drawable = Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }
}
