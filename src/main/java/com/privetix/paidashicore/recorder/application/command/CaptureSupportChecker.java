/*
 * Picks the capture path without projection: true on a ROM that RomUtils marks special or on API
 * levels below 21.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.content.Context;
import android.os.Build;

import com.privetix.framework.utils.RomUtils;

public class CaptureSupportChecker {

    /**
     * 是否可以截屏
     */
    public static boolean isScreenCaptureSupported(Context context) {
        return RomUtils.isSpecialRom(context) || Build.VERSION.SDK_INT < 21;
    }
}
