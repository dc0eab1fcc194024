/*
 * Reads the share URL from a code-0 reply at data.assetInfo.shareUrl and passes it to the web view
 * client; other codes and failures are ignored.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONObject;

class ShareUrlRequestCallback extends ObjectResponseHandler {
    final NewWebViewClient owner;

    ShareUrlRequestCallback(NewWebViewClient client) {
        this.owner = client;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        if (json.optInt("code") == 0) {
            // data and assetInfo must both be present objects; otherwise optJSONObject yields null
            // and the chained call throws NullPointerException.
            String shareUrl = json.optJSONObject("data").optJSONObject("assetInfo").optString("shareUrl");
            this.owner.setShareUrl(shareUrl);
        }
    }

    @Override
    protected void onFailure(Throwable cause, String responseBody, String status) {
    }
}
