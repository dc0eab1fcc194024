/*
 * Sizes and fills the track's thumbnail view when the image loader finishes loading. The start,
 * failure and cancel callbacks do nothing.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.privetix.framework.utils.DensityUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ThumbnailLoadListener implements ImageLoadingListener {
    final EditorTimeSliderTrackV3 track;

    ThumbnailLoadListener(EditorTimeSliderTrackV3 track) {
        this.track = track;

    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        Log.d("####", loadedImage.getWidth() + "---------缩略图大小: " + loadedImage.getHeight());
        // The width keeps the bitmap's aspect ratio at a 56 dp height. For example, a 320x180
        // bitmap where 56 dp is 168 px gives 320*168/180 = 298 px, since integer division
        // truncates.
        int wTemp = loadedImage.getWidth() * DensityUtils.dpToPx(56f, track.getContext()) / loadedImage.getHeight();

        track.thumbnail.setMaxWidth(wTemp);

        // The height applied is thumbHeight, not the 56 dp used to derive the width.
        track.thumbnail.setMaxHeight(track.thumbHeight);
        track.thumbnail.getLayoutParams().width = wTemp;
        track.thumbnail.getLayoutParams().height = track.thumbHeight;
        track.thumbnail.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
