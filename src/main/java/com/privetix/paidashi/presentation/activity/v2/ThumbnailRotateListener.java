/*
 * Callback that SelectMediaItemActivityV2's adapter passes to ImageLoader for picture clips. It
 * tags the media holder's thumb with the requested URI when loading starts and ignores any
 * completion whose URI no longer matches that tag. Otherwise it sets the bitmap, first turning it
 * by the EXIF rotation.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ExifUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailRotateListener extends SimpleImageLoadingListener {
    private final SelectMediaItemActivityV2.MediaAdapter adapter;
    private final SelectMediaItemActivityV2.EntryViewHolder holder;

    ThumbnailRotateListener(SelectMediaItemActivityV2.MediaAdapter adapter, SelectMediaItemActivityV2.EntryViewHolder holder) {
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
        if (holder.mediaHolder.thumb.getTag() == null || !imageUri.equals(holder.mediaHolder.thumb.getTag())) {
            return;
        }
        String path = imageUri.substring("file://".length(), imageUri.length());
        final int rotation = ExifUtils.getRotationDegrees(path);
        boolean needRotate = rotation == 90 || rotation == 180 || rotation == 270;
        if (needRotate) {
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setRotate(rotation);
            int shrink = 0;
            // Rotating the full bitmap from (0, 0) with the matrix yields a new bitmap whose sides
            // swap for 90 and 270, so 400x300 becomes 300x400; filtering smooths the result.
            loadedImage = Bitmap.createBitmap(loadedImage, shrink, shrink, loadedImage.getWidth(), loadedImage.getHeight(),
                    matrix, true);
        }
        holder.mediaHolder.thumb.setImageBitmap(loadedImage);
    }
}
