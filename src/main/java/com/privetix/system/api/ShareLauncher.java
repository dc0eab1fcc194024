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
    int PLATFORM_TWITTER = 4;
    int PLATFORM_QQ = 1;
    int PLATFORM_FACEBOOK = 2;
    int PLATFORM_GOOGLE = 8;

    // 上次登录方式
    Callback2 loginByLastTime();

    // Android ID 登录
    Callback2 loginByAndroidId(CharSequence password);

    Callback2 loginBy3rd(int platform, Activity activity);


    Callback2 login(CharSequence account, CharSequence password);



    /**
     * platform is an int, unlike token and provider, which are text.
     */
    Callback2 loginByToken(int platform, CharSequence token, CharSequence provider);

    void logout();
}
