package com.privetix.paidashi.media.resource;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies single assets out of the APK into files.
 */
public class AssetCopier {

    private static final String TAG = AssetCopier.class.getName();

    private AssetManager assets;

    public AssetCopier(AssetManager assets) {
        this.assets = assets;
    }

    /**
     * If the asset cannot be opened, nothing is changed. An existing destination is kept unless
     * overwrite is true. Errors are printed, never thrown.
     */
    public void copyAsset(String assetName, String destFile, boolean overwrite) {
        InputStream fis = null;
        try {
            // The asset is opened before the existence check, so a missing asset never deletes an
            // existing destination.
            fis = assets.open(assetName);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }

        File f = new File(destFile);

        if (f.exists()) {
            if (overwrite) {
                f.delete();
            } else {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        Log.d(TAG, "copy " + assetName + " to " + destFile);
        FileOutputStream fos = null;
        try {
            f.createNewFile();
            // Executable and readable for all users, so the copied libraries and binaries can be
            // loaded or run.
            f.setExecutable(true, false);
            f.setReadable(true, false);
            fos = new FileOutputStream(f);
            byte[] buf = new byte[1024 * 4];
            int readed;
            // Copies in 4 KiB chunks until read reports no more bytes.
            while ((readed = fis.read(buf)) > 0) {
                fos.write(buf, 0, readed);
            }
            fis.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            f.delete();
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
        } finally {
            try {
                fis.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
