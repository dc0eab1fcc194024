/*
 * Returns true when SystemUtil flags the device as Smartpixel or Android is below API 21.
 */
package com.privetix.paidashicore.recorder.application.command.recorder;

import android.content.Context;
import android.os.Build;

import com.privetix.framework.utils.SystemUtil;

public class NeedRootHelper {
    public static boolean isNeedRootOrShell (Context context){

        return SystemUtil.isSmartpixel(context)||Build.VERSION.SDK_INT<21;
    }
}
