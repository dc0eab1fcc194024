package com.privetix.system.api;

import com.privetix.system.callback.Callback2;

/**
 * 分享结果工厂
 */

public interface ShareResultFactory {
    /**
     * Both registrations take the same argument order: the name (user name or Android ID), then the password.
     */
    Callback2 register(CharSequence userName, CharSequence password);

    Callback2 registerByAndroidId(CharSequence androidId, CharSequence password);
}
