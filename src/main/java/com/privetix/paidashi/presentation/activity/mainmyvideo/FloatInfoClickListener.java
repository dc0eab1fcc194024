/*
 * Starts a network request when a floating-info view is clicked. It uses the owning fragment's
 * HTTP client and passes itself to ApkDownloadCallback, which follows the same chain back to the
 * activity to start the download.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class FloatInfoClickListener implements View.OnClickListener {
    final RecommendedVideoFragment.VideoPage listHolder;
    final RecommendedVideoFragment fragment;

    FloatInfoClickListener(RecommendedVideoFragment.VideoPage listHolder, RecommendedVideoFragment fragment) {

        this.listHolder = listHolder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The request is asynchronous; the callback gets this listener so it can later reach the
        // fragment's activity.
        listHolder.fragment.httpClient.get("http://m.videoapp.example/mobile/apps/apps.php?module=paizaidownloads&func=getfloat&id=1407"
                , new ApkDownloadCallback(this));
    }
}
