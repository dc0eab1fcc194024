package com.tencent.tauth;

import android.content.Context;

/*
 * Stand-in for the QQ connect SDK (com.tencent.tauth), which no registry here serves. It holds the
 * app id and signs nobody in.
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }
}
