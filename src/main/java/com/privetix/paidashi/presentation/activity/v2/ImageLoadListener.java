/*
 * Image-loading listener for one grid cell. When loading starts, it tags the thumbnail with the
 * URI being loaded. When a bitmap arrives, it shows the bitmap only if the tag still matches that
 * URI, after turning it by the rotation read for the source. The tag check drops results for a
 * recycled cell that has since been rebound to another URI.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.BitmapUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final SelectMediaItemActivityV2.MediaAdapter adapter;
    final SelectMediaItemActivityV2.EntryViewHolder holder;

    ImageLoadListener(SelectMediaItemActivityV2.MediaAdapter adapter, SelectMediaItemActivityV2.EntryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        holder.mediaHolder.thumb.setTag(imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (holder.mediaHolder.thumb.getTag() != null && imageUri.equals(holder.mediaHolder.thumb.getTag())) {
            // readRotationDegree is given the URI without its first seven characters.
            int orientation = BitmapUtil.readRotationDegree(imageUri.substring(7, imageUri.length()));
            // Any other angle, including 0, shows the bitmap as loaded.
            if (orientation == 90 || orientation == 180 || orientation == 270) {
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate(orientation);
                loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
            }
            holder.mediaHolder.thumb.setImageBitmap(loadedImage);
        }
    }
}
