/*
 * Click handler for a recommended item that opens the entity's URL in a web view from the
 * adapter's fragment, expecting a result back. The URL is read from the bound entity at click
 * time, not when the listener is built.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.domain.entity.ShowEntity;

class OpenVideoClickListener implements View.OnClickListener {
    final RecommendedVideoFragment.VideoAdapter holder;
    final ShowEntity entity;

    OpenVideoClickListener(RecommendedVideoFragment.VideoAdapter holder, ShowEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        WebViewLauncher.openWebViewForResult(holder.fragment, entity.getUrl(), 0);
    }
}
