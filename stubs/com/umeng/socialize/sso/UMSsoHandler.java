package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.controller.UMServiceFactory;

/*
 * Stand-in for the UMeng social share SDK, which no registry here serves. Shares are never sent:
 * every share answers as failed (or cancelled), never as a success.
 */
public abstract class UMSsoHandler {
    private static int nextRequestCode = 5650;
    private final int requestCode;

    protected UMSsoHandler() {
        synchronized (UMSsoHandler.class) {
            requestCode = nextRequestCode++;
        }
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** Registers this handler with the shared service's config. */
    public void addToSocialSDK() {
        UMServiceFactory.getUMSocialService("com.umeng.share").getConfig().setSsoHandler(this);
    }

    /** No authorization runs here, so there is nothing to complete. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
