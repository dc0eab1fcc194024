/*
 * Loads a row thumbnail for SelectMediaItemActivity and corrects its orientation from EXIF data.
 * The URI set as the thumb's tag when loading starts is compared on completion, so only the latest
 * request for that view is displayed. Angles other than 90, 180 and 270 leave the bitmap as
 * decoded.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ExifUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LegacyThumbnailRotateListener2 extends SimpleImageLoadingListener {
    private final SelectMediaItemActivity.MediaAdapter adapter;
    private final SelectMediaItemActivity.RowViewHolder holder;

    LegacyThumbnailRotateListener2(SelectMediaItemActivity.MediaAdapter adapter, SelectMediaItemActivity.RowViewHolder holder) {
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
        final String path = imageUri.substring("file://".length(), imageUri.length());
        final int rotation = ExifUtils.getRotationDegrees(path);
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
