package com.privetix.paidashi.install;

import android.util.Log;

import com.privetix.paidashi.media.Shell;

import java.io.File;
import java.io.IOException;

/**
 * Makes the screen-capture server binary that ResourceInstaller unpacks into the files directory
 * runnable.
 */
public class BinaryInstaller {
    private static final String TAG = BinaryInstaller.class.getSimpleName();
    private static final String BINARY_NAME = "s3";

    /** The binary is not in the directory. */
    public static final int STATUS_MISSING = 0;
    /** The binary is there and may be executed. */
    public static final int STATUS_INSTALLED = 1;
    /** The binary is there but may not be executed yet: install it. */
    public static final int STATUS_NOT_INSTALLED = 2;

    private static BinaryInstaller instance;

    public static synchronized BinaryInstaller getInstance() {
        if (instance == null) {
            instance = new BinaryInstaller();
        }
        return instance;
    }

    public int checkStatus(String directory) {
        File binary = new File(directory, BINARY_NAME);
        if (!binary.isFile()) {
            return STATUS_MISSING;
        }
        return binary.canExecute() ? STATUS_INSTALLED : STATUS_NOT_INSTALLED;
    }

    /**
     * Sets mode 755 on the binary, through su when asRoot is true, and reports whether it can be
     * executed afterwards.
     */
    public boolean install(boolean asRoot, String binaryPath) {
        File binary = new File(binaryPath);
        if (!binary.isFile()) {
            return false;
        }
        try {
            Shell shell = asRoot ? Shell.startRootShell() : Shell.startShell();
            shell.addCommand("chmod 755 " + binaryPath);
            shell.cleanOutput();
        } catch (IOException e) {
            Log.w(TAG, "chmod failed: " + e.getMessage());
        }
        return binary.canExecute();
    }
}
