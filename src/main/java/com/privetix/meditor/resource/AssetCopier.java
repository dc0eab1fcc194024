/*
 * Streams a single asset out of the AssetManager into a file on disk, honouring an overwrite flag.
 * Any failure is printed and the method returns normally, so callers cannot tell whether the copy
 * happened.
 */
package com.privetix.meditor.resource;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {
    private static final String TAG = AssetCopier.class.getName();
    private AssetManager assets;

    public AssetCopier(AssetManager assets) {
        this.assets = assets;
    }

    public void copyAsset(String assetPath, String toPath, boolean overwrite) {
        InputStream is;
        try {
            is = assets.open(assetPath);
        } catch (IOException e1) {
            e1.printStackTrace();
            // An asset that cannot be opened ends the copy without touching the target file.
            return;
        }

        final File toFile = new File(toPath);
        if ( toFile.exists() ) {
            // Without overwrite an existing target is kept, and the already opened stream is
            // closed first.
            if (!overwrite) {
                try { is.close(); } catch (IOException e) { e.printStackTrace(); }
                return;
            } else {
                toFile.delete();
            }
        }

        Log.d(TAG, "copy " + assetPath + " to " + toPath);

        FileOutputStream os = null;
        try {
            toFile.createNewFile();
            // The new file is made readable and executable by all users before any bytes arrive.
            toFile.setExecutable(true, false);
            toFile.setReadable(true, false);
            os = new FileOutputStream(toFile);
            final byte[] buf = new byte[4096];

            for (;;) {
                int n = is.read(buf);
                // read returns -1 at end of stream; fixed 4096-byte chunks keep memory use the
                // same whatever the asset size.
                if ( n <= 0 ) {
                    break;
                }
                os.write(buf, 0, n);
            }

            is.close();
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Deleting the partial file means a later call without overwrite will copy again
            // instead of keeping a truncated file.
            toFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            toFile.delete();
        } finally {
            try { is.close(); } catch (IOException e) { e.printStackTrace(); }
            if (os != null) {
                try { os.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
    }

}
