/*
 * Image loader listener for media thumbnails. It tags the thumbnail view with the URI when loading
 * starts. On completion it applies the bitmap only if that tag still matches, rotating it first by
 * the degree read for the image's path.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 1.图片加载完成后根据在文件uri中读取的方向信息旋转图片
 * 2.防止adapter中复用导致的图片错乱
 */
class ThumbnailRotateLoadingListener extends SimpleImageLoadingListener {
    /**
     * 宿主ViewHolder
     */
    final SelectMediaItemFragment.SelectMediaItemHolder holder;
    /**
     * 宿主适配器
     */
    final SelectMediaItemFragment.SelectMediaItemAdapter adapter;

    ThumbnailRotateLoadingListener(SelectMediaItemFragment.SelectMediaItemAdapter selectMediaItemAdapter, SelectMediaItemFragment.SelectMediaItemHolder selectMediaItemHolder) {
        this.adapter = selectMediaItemAdapter;
        this.holder = selectMediaItemHolder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        // The tag records which URI this holder expects, and a later load on a reused holder
        // overwrites it.
        this.holder.thumbHolder.thumb.setTag(imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (this.holder.thumbHolder.thumb.getTag() != null && imageUri.equals(this.holder.thumbHolder.thumb.getTag())) {
            // The first seven characters of the URI are dropped before the rotation is read, so a
            // shorter URI throws here.
            int degree = ImageUtils.getRotationDegree(imageUri.substring(7, imageUri.length()));
            // Only 90, 180 or 270 trigger a rotation. Any other value, such as 0, keeps the bitmap
            // as loaded.
            if (degree == 90 || degree == 180 || degree == 270) {
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate((float) degree);
                loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
            }
            // The bitmap goes to the holder's thumb view, not to the view argument.
            this.holder.thumbHolder.thumb.setImageBitmap(loadedImage);
        }
    }
}
