/*
 * Login and logout hooks per platform number; only login takes an Activity and returns Callback2.
 */
package com.privetix.system.api;

import android.app.Activity;

import com.privetix.system.callback.Callback2;

/**
 * 分享对话框监听器
 */

public interface ShareDialogListener {
    Callback2 login(int platform, String bid, Activity activity);

    void logout(int platform, String bid);
}
