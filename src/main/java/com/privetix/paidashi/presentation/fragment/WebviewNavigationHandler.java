/*
 * Callback for a remote playability check started from WebviewFragment's VideoJsInterface. It
 * records the outcome in an app-wide flag on the PaidashiApp instance and calls the fragment's
 * onVideoPlayUrl with the stored url plus either the url the check returned or the fallback.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.common.stats.RemoteQueryHelper.ResultCallback;

class WebviewNavigationHandler implements ResultCallback {
    final WebviewFragment.VideoJsInterface owner;
    final String url;
    final String fallbackUrl;

    WebviewNavigationHandler(WebviewFragment.VideoJsInterface owner, String url, String fallbackUrl) {
        this.owner = owner;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onResult(String errorCode, String url, boolean works) {
        // The flag is written before either branch, so it holds the latest result even when
        // playback falls back.
        PaidashiApp.getInstance().huyaPlayback = works;
        if (works) {
            owner.fragment.onVideoPlayUrl(this.url, url);
        } else {
            owner.fragment.onVideoPlayUrl(this.url, fallbackUrl);
        }
    }
}
