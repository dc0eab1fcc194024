/*
 * Shows a photo thumbnail once the image loader delivers it, rotating the bitmap by the photo's
 * EXIF angle. The image URI is stored as the view's tag when loading starts and checked again when
 * it completes, so a bitmap is only shown if the holder is still bound to that URI.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImportPhotoImageLoadingListener extends SimpleImageLoadingListener {
  final ImportPhotoActivity.PhotoAdapter photoListAdapter;
  final ImportPhotoActivity.ViewHolder viewHolder;

  ImportPhotoImageLoadingListener(ImportPhotoActivity.PhotoAdapter photoAdapter,
      ImportPhotoActivity.ViewHolder holder) {
    this.photoListAdapter = photoAdapter;
    this.viewHolder = holder;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
    super.onLoadingStarted(imageUri, view);
    // The tag records which URI this holder is waiting for; the check in onLoadingComplete
    // compares against it.
    viewHolder.thumbView.setTag(imageUri);
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    if (viewHolder.thumbView.getTag() == null
        || !imageUri.equals(viewHolder.thumbView.getTag())) {
      return; // 不是绑定的那个。
    }
    int degree = 0;
    String picPath = imageUri.substring(7, imageUri.length());
    degree = photoListAdapter.activity.readExifRotation(picPath);
    // Only quarter turns trigger a rotated copy; 0 or any other value shows the bitmap as loaded.
    if (degree == 90 || degree == 180 || degree == 270) {
      Matrix matrix = new Matrix();
      matrix.reset();
      matrix.setRotate(degree);
      loadedImage =
          Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(),
              loadedImage.getHeight(),
              matrix, true);
    }
    viewHolder.thumbView.setImageBitmap(loadedImage);
  }
}
