package com.privetix.paidashi.presentation.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded video thumbnail into its row. Rows are recycled, so the bitmap is shown only if
 * the row is still tagged with the same URI.
 */
class ImportVideoThumbnailListener extends SimpleImageLoadingListener {
    final ImportVideoActivity.VideoAdapter adapter;
    final ImportVideoActivity.VideoViewHolder holder;

    ImportVideoThumbnailListener(ImportVideoActivity.VideoAdapter adapter, ImportVideoActivity.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        holder.thumbView.setTag(imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (imageUri != null && imageUri.equals(holder.thumbView.getTag())) {
            holder.thumbView.setImageBitmap(loadedImage);
        }
    }
}
