package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

/*
 * Stand-in for the UMeng social share SDK, which no registry here serves. Shares are never sent:
 * every share answers as failed (or cancelled), never as a success.
 */
public class UMSocialService {
    /** The code a post answers with: the share could not be sent. */
    public static final int CODE_FAILED = -101;

    private final SocializeConfig config = new SocializeConfig();
    private UMediaObject shareMedia;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(UMediaObject media) {
        this.shareMedia = media;
    }

    public void postShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(platform, CODE_FAILED, null);
        }
    }
}
