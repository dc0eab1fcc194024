/*
 * Image loader listener for a material thumbnail. On start it tags the thumb view with the URI. On
 * completion it shows the bitmap only if that tag still matches, first rotating it by the clip's
 * picture degree.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RotatedImageLoadingListener extends SimpleImageLoadingListener {
    final MyMaterialFragment.MaterialItemHolder owner;
    final MyMaterialFragment.MaterialViewHolder holder;
    final VideoClipVO clip;

    RotatedImageLoadingListener(MyMaterialFragment.MaterialItemHolder owner, MyMaterialFragment.MaterialViewHolder holder, VideoClipVO clip) {
        this.owner = owner;
        this.holder = holder;
        this.clip = clip;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        holder.videoHolder.thumb.setTag(imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The tag check drops any bitmap that arrives after the view was rebound to a different
        // URI.
        if (holder.videoHolder.thumb.getTag() != null && imageUri.equals(holder.videoHolder.thumb.getTag())) {
            final int degree =
                    clip.getPicDegree(clip.getCurrentTimeRotation(0));
            // Only right-angle turns are applied, and 0 or any other value shows the bitmap as
            // loaded. With 90, for example, a 200x100 bitmap comes out as 100x200.
            if (degree == 90 || degree == 180 || degree == 270) {

                android.graphics.Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate(degree);
                loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
            }
            holder.videoHolder.thumb.setImageBitmap(loadedImage);
        }
    }
}
