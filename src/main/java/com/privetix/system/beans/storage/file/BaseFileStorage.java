/*
 * Key-value store in which each key is a file in a per-subclass folder and the value is that
 * file's text. getValue and putValue delegate to private read and write helpers, and both resolve
 * the folder through StoragePathUtil from the injected context and the subclass's getFolderName().
 * Blank values count as absent: reading a blank file returns null, and writing a null or blank
 * value deletes the file.
 */
package com.privetix.system.beans.storage.file;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.support.StoragePathUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.system.beans.storage.KeyValueStore;

import java.io.File;

import javax.inject.Inject;

/**
 * 本地基础文件存放类
 */
public abstract class BaseFileStorage implements KeyValueStore {

    /**
     * Set by a members injector after construction, not by any constructor; it must be filled
     * before any read or write, because the folder path is resolved from it.
     */
    @Inject
    @QualifierApplicationContext.applicatonContext
    Context context;

    protected abstract String getFolderName();

    private File getStorageDir() {
        String path = StoragePathUtil.getRealDirPath(context, getFolderName());
        // With no resolvable directory, reads return null and writes do nothing and report false.
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file;
    }

    @Override
    public String getValue(String key) {
        String result = readFileFromStorage(key);
        return result;
    }

    @Override
    public void putValue(String key, String result) {
        writeFileToStorage(key, result);
    }

    private String readFileFromStorage(String key) {
        String result = null;
        File dir = getStorageDir();
        if (dir != null) {
            // The key is the file name itself under the folder: folder path P and key "i" give the
            // file P/i.
            String path = dir.getPath() + "/" + key;
            File file = new File(path);
            if (file.exists()) {
                String temp = FileUtils.readFile(path);
                // A file holding only whitespace reads as null, the same as a missing file.
                if (!TextUtils.isEmpty(temp.trim())) {
                    result = temp;
                }
            }
        }
        return result;
    }

    private boolean writeFileToStorage(String key, String value) {
        boolean isWrite = false;
        File dir = getStorageDir();
        if (dir != null) {
            String path = dir.getPath() + "/" + key;
            // Writing null or whitespace removes the key's file instead of storing text, so a
            // later read returns null.
            if (value == null || TextUtils.isEmpty(value.trim())) {
                File file = new File(path);
                if (file.exists()) {
                    FileUtils.deleteFile(file);
                }
            } else {
                // Only this branch returns true; a deletion and an unresolved folder both return
                // false.
                FileUtils.writeFile(path, value);
                isWrite = true;
            }
        }
        return isWrite;
    }
}
