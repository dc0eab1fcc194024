/*
 * Image loading callback that displays a material thumbnail upright. The URI is stored as the
 * thumb view's tag when loading starts. On completion the bitmap is applied only if the tag still
 * matches, so a reused row does not show another item's image.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailLoadingListener extends SimpleImageLoadingListener {
    final MyMaterialFragment.MaterialItemHolder adapter;

    final MyMaterialFragment.MaterialViewHolder holder;
    ThumbnailLoadingListener(MyMaterialFragment.MaterialItemHolder adapter, MyMaterialFragment.MaterialViewHolder materialViewHolder) {
        this.adapter = adapter;
        this.holder = materialViewHolder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        this.holder.photoHolder.thumb.setTag(imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A mismatched or null tag means the view now belongs to a later request, so this result
        // is dropped.
        if (holder.photoHolder.thumb.getTag() != null && imageUri.equals(holder.photoHolder.thumb.getTag())) {
            int rotation = ImageUtils.readRotation(imageUri.substring("file://".length(), imageUri.length()));
            // Only quarter turns are applied; any other value, such as 0, leaves the bitmap as
            // loaded. With 90, a 400×300 bitmap becomes 300×400.
            if (rotation == 90 || rotation == 180 || rotation == 270) {
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate(rotation);
                loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
            }
            holder.photoHolder.thumb.setImageBitmap(loadedImage);
        }
    }
}
