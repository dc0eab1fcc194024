package com.privetix.system.api;

import android.app.Activity;

import com.privetix.system.callback.Callback2;

/**
 * 分享启动器
 */

public interface ShareLauncher {
    /**
     * The flags are distinct powers of two, so several can be combined with bitwise OR.
     */
    int FLAG_4 = 4;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_8 = 8;

    // 进行分享
    Callback2 share();

    // 分享文本
    Callback2 shareText(CharSequence content);

    Callback2 shareVia(int gravity, Activity activity);


    Callback2 shareTextWithTitle(CharSequence content, CharSequence header);



    /**
     * title is an int, unlike header, which is text.
     */
    Callback2 shareWithTitle(int title, CharSequence content, CharSequence header);

    void dismiss();
}
