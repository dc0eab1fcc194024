/*
 * Response handler for requestMusicUrl that passes the JSON "url" field to the caller's listener,
 * or calls its onFailure when the field is empty or the request fails.
 */
package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;

import org.json.JSONObject;

class MusicUrlCallback extends ObjectResponseHandler {
    final MusicDownloadManager manager;
    final MusicDownloadManager.MusicUrlListener listener;

    MusicUrlCallback(MusicDownloadManager manager,
                     MusicDownloadManager.MusicUrlListener listener) {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // optString yields "" when "url" is absent, so a missing field takes the onFailure branch.
        if (!StringUtils.isEmpty(json.optString("url"))) {
            this.listener.onSuccess(json.optString("url"));
        } else {
            // 获取地址为空
            this.listener.onFailure();
        }
    }

    @Override
    protected void onFailure(Throwable e, String msg,
                             String data) {
        ToastUtil.showSuperToastAlt(manager.context, "网络不可用");
        // A network failure shows a toast and calls onFailure; an empty URL only calls onFailure.
        this.listener.onFailure();
    }


}
