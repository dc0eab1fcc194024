/*
 * Static helpers that build absolute paths under the application's cache or files directory and
 * load an asset as a Drawable.
 */
package com.privetix.paidashi.media.download;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PathUtils
{
    /**
     * Private so the class is used only through its static methods.
     */
    private PathUtils(Context context)
    {
    }

    public static String getCacheSubdir(Context context, String path)
    {
        // Runs of slashes split the path, so "img//thumbs" gives cacheDir/img/thumbs; no
        // directories are created.
        String[] pathSegments = path.split("/+");
        File file = context.getApplicationContext().getCacheDir();
        for (int i = 0; i < pathSegments.length; i++)
        {
            file = new File(file, pathSegments[i]);
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    public static String getFilesSubdir(Context context, String path)
    {
        String[] pathSegments = path.split("/+");
        File file = context.getApplicationContext().getFilesDir();
        for (int i = 0; i < pathSegments.length; i++)
        {
            file = new File(file, pathSegments[i]);
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    public static Drawable loadAssetDrawable(Context context, String assetName) {
        Drawable result = null;
        // The asset stream is closed on every path, and a failed open or read returns null.
        try (InputStream in = context.getAssets().open(assetName)) {
            result = Drawable.createFromStream(in, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
