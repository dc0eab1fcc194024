package com.privetix.framework.u85db;

import android.content.Context;

/**
 * Framework helper kept under the hidden name the code imports. Its one caller (ScreenShotUtils,
 * when a shell cannot be started) ignores the answer, and nothing in the code tells what it
 * checks, so it only answers whether a context was given.
 */
public class u5cac {

    public static boolean 藦(Context context) {
        return context != null;
    }
}
