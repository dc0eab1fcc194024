/*
 * Image loader callback that shows a thumbnail upright in a SelectMediaItemActivity row. Loading
 * start stamps the thumb view with the URI; on completion the bitmap is used only if that stamp
 * still matches, and it is rotated by the file's EXIF angle when that is 90, 180 or 270 degrees
 * before being set on the thumb.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ExifUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LegacyThumbnailRotateListener extends SimpleImageLoadingListener {
    private final SelectMediaItemActivity.MediaAdapter adapter;
    private final SelectMediaItemActivity.RowViewHolder holder;

    LegacyThumbnailRotateListener(SelectMediaItemActivity.MediaAdapter adapter, SelectMediaItemActivity.RowViewHolder holder) {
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
        // A recycled row starts a newer load that overwrites the tag, so an older result finishing
        // late is dropped instead of showing the wrong picture.
        if (holder.mediaHolder.thumb.getTag() == null || !imageUri.equals(holder.mediaHolder.thumb.getTag())) {
            return;
        }
        String path = imageUri.substring("file://".length(), imageUri.length());
        int rotation = ExifUtils.getRotationDegrees(path);
        boolean needRotate = rotation == 90 || rotation == 180 || rotation == 270;
        if (needRotate) {
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setRotate(rotation);
            int shrink = 0;
            loadedImage = Bitmap.createBitmap(loadedImage, shrink, shrink, loadedImage.getWidth(), loadedImage.getHeight(),
                    matrix, true);
        }
        holder.mediaHolder.thumb.setImageBitmap(loadedImage);
    }
}
