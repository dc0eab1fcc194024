package com.privetix.framework.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a raw resource to a file.
 */
public class ResourceCopier {

    /**
     * @param overwrite replace an existing file
     * @param mode      unix permission digits, such as 755 (owner rwx, others r-x)
     * @return the file exists afterwards
     */
    public static boolean copyRawResource(Context context, int rawId, String path, boolean overwrite, int mode) {
        File file = new File(path);
        if (file.exists() && !overwrite) {
            return true;
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            InputStream in = context.getResources().openRawResource(rawId);
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            file.delete();
            return false;
        }
        int others = mode % 10;
        file.setReadable(true, (others & 4) == 0);
        file.setExecutable((mode / 100 & 1) != 0, (others & 1) == 0);
        return file.exists();
    }

    public static boolean copyRawFile(Context context, int rawId, String path, boolean overwrite, int mode) {
        return copyRawResource(context, rawId, path, overwrite, mode);
    }
}
