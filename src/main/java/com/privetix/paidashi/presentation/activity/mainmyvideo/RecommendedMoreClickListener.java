/*
 * Click handler for a recommended page's more button. It passes every click straight to that
 * page's openOrDownloadApp.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class RecommendedMoreClickListener implements View.OnClickListener {
    final RecommendedVideoFragment.VideoPage owner;
    final RecommendedVideoFragment fragment;

    RecommendedMoreClickListener(RecommendedVideoFragment.VideoPage owner, RecommendedVideoFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.openOrDownloadApp();
    }
}
