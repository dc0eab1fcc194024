/*
 * Handles the asset-info response requested for a video URL. When code is 0, it reads
 * data.assetInfo.shareUrl and opens that address in a new web view page for result with request
 * code 0. A missing code reads as 0 through optInt, and failures are ignored.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.common.stats.WebViewLauncher;

import org.json.JSONObject;

// 获取视频分享地址后在新的 WebView 页面中打开
class ShareUrlResponseHandler extends ObjectResponseHandler {

    final WebviewUrlHandler outer;

    ShareUrlResponseHandler(WebviewUrlHandler outer) {
        this.outer = outer;
    }

    @Override
    protected void onSuccess(JSONObject responseJson) {
        int code = responseJson.optInt("code");
        if (code == 0) {
            JSONObject data = responseJson.optJSONObject("data");
            JSONObject assetInfo = data.optJSONObject("assetInfo");
            String shareUrl = assetInfo.optString("shareUrl");
            WebViewLauncher.openWebViewForResult(outer.fragment, shareUrl, 0);
        }
    }

    @Override
    protected void onFailure(Throwable error, String content, String statusMessage) {
    }
}
