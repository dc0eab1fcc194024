/*
 * Thumbnail loading listener that marks the holder's thumb view with the URI being loaded. When
 * loading finishes, the result is shown only if that mark is unchanged, and a 90, 180 or 270
 * degree orientation is applied first.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailRotateLoadingListenerCopy extends SimpleImageLoadingListener {
    final SelectMediaItemFragment.SelectMediaItemHolder holder;
    final SelectMediaItemFragment.SelectMediaItemAdapter adapter;

    ThumbnailRotateLoadingListenerCopy(SelectMediaItemFragment.SelectMediaItemAdapter selectMediaItemAdapter, SelectMediaItemFragment.SelectMediaItemHolder selectMediaItemHolder) {
        this.adapter = selectMediaItemAdapter;
        this.holder = selectMediaItemHolder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        // A newer load on the same holder replaces this mark, so any older result is dropped.
        this.holder.thumbHolder.thumb.setTag(imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A null tag, or a tag set by another URI, skips the whole update.
        if (this.holder.thumbHolder.thumb.getTag() != null && imageUri.equals(this.holder.thumbHolder.thumb.getTag())) {
            // The path is taken from the eighth character onward.
            int degree = ImageUtils.getRotationDegree(imageUri.substring(7, imageUri.length()));
            if (degree == 90 || degree == 180 || degree == 270) {
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate((float) degree);
                // Filtering is on for the rotated copy, which has the same width and height before
                // rotation.
                loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
            }
            this.holder.thumbHolder.thumb.setImageBitmap(loadedImage);
        }
    }
}
