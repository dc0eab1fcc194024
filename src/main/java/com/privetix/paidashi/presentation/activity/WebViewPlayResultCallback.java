/*
 * Receives the remote lookup result for a video and plays the page url with the resolved address
 * when it is available, or with the fallback address given at construction when it is not.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.common.stats.RemoteQueryHelper;

class WebViewPlayResultCallback implements RemoteQueryHelper.ResultCallback {
    final NewWebViewActivity.JsBridge owner;
    final String url;
    final String fallbackUrl;

    WebViewPlayResultCallback(NewWebViewActivity.JsBridge bridge, String url, String fallbackUrl) {
        this.owner = bridge;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onResult(String vid, String resolvedUrl, boolean available) {
        // The flag is stored on the app object before either branch runs, so it always reflects
        // the latest lookup.
        PaidashiApp.getInstance().huyaPlayback = available;
        if (available) {
            owner.activity.playVideoUrl(url, resolvedUrl);
        } else {
            owner.activity.playVideoUrl(url, fallbackUrl);
        }
    }
}
