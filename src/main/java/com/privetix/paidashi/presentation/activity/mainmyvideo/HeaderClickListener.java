/*
 * Reloads the video-header XML on click, unless a header download is already in progress.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

    final MyVIdeoHeaderFragment fragment;

    HeaderClickListener(MyVIdeoHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This guard keeps repeated taps from starting overlapping loads while the fragment's flag
        // is set.
        if (fragment.isDownloadingHead) {
            return;
        }
        fragment.loadHeadXml();
    }
}
