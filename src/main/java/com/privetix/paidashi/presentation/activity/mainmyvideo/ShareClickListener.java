package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.paidashi.domain.entity.ShowEntity;

/**
 * Share button of a recommended item. It opens the entity's URL in a web view, with the item's
 * share data.
 */
class ShareClickListener implements View.OnClickListener {
    final RecommendedVideoFragment.VideoAdapter holder;
    final ShowEntity entity;

    ShareClickListener(RecommendedVideoFragment.VideoAdapter holder, ShowEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.fillFromPhotoEntity(entity);
        Bundle extra = new Bundle();
        extra.putParcelable("data", shareEntity);
        extra.putString("url", entity.getUrl());
        WebViewLauncher.openWebViewFromFragment(holder.fragment, extra);
    }
}
