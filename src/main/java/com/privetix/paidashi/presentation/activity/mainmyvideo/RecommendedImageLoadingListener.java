/*
 * Image loader listener for a recommended item's thumbnail. When loading starts it tags the view
 * holder's workThumb with the URI, and when loading completes it sets the bitmap only if that tag
 * still matches.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class RecommendedImageLoadingListener implements ImageLoadingListener {
    final RecommendedVideoFragment.VideoAdapter holder;
    final RecommendedVideoFragment.VideoViewHolder parent;

    RecommendedImageLoadingListener(RecommendedVideoFragment.VideoAdapter holder, RecommendedVideoFragment.VideoViewHolder parent) {
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        parent.workThumb.setTag(imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A recycled view may be rebound to another URI while an earlier load is still running.
        // This check stops a late bitmap for the old item from overwriting the current one.
        if (parent.workThumb.getTag() != null && imageUri.equals(parent.workThumb.getTag())) {
            parent.workThumb.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
