/*
 * Sizes a track's thumbnail once the image loader delivers its bitmap. The image is scaled to a
 * fixed 56 dp height, its scaled width is stored on the track, and the image view is shown only
 * when that width is smaller than the track's width. The start, failure and cancel callbacks do
 * nothing.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.privetix.framework.utils.DensityUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class MediaThumbnailLoadingListener implements ImageLoadingListener {
    final MediaItemTrack_2 item;

    MediaThumbnailLoadingListener(MediaItemTrack_2 track) {
        item = track;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        Log.d("####", loadedImage.getWidth() + "---------缩略图大小: " + loadedImage.getHeight());
        int target = DensityUtils.dpToPx(56.0F, item.getContext());
        // Keeps the aspect ratio with integer math, multiplying before dividing; e.g. a 1920x1080
        // bitmap with a 168 px target gives 1920*168/1080 = 298 after truncation.
        int width = loadedImage.getWidth() * target / loadedImage.getHeight();
        item.thumbWidth = width;
        if(width < item.width) {
            item.thumbImage.setVisibility(View.VISIBLE);
        } else {
            item.thumbImage.setVisibility(View.GONE);
        }

        item.thumbImage.setMaxWidth(width);
        item.thumbImage.setMaxHeight(item.thumbHeight);
        item.thumbImage.getLayoutParams().width = width;
        item.thumbImage.getLayoutParams().height = item.thumbHeight;
        item.thumbImage.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
