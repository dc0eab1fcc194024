package com.privetix.paidashi.presentation.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the loaded thumbnail of the photo work.
 */
class ThumbLoadListener extends SimpleImageLoadingListener {
    final EditPhotoActivity activity;

    ThumbLoadListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        activity.thumbImage.setImageBitmap(loadedImage);
    }
}
