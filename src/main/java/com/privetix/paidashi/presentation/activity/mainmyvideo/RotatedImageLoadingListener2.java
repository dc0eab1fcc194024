/*
 * Image-loader listener for import thumbnails. When loading starts, it tags the view with the URI.
 * On completion, if the tag still matches, it rotates the bitmap by the file's EXIF rotation
 * before showing it.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RotatedImageLoadingListener2 extends SimpleImageLoadingListener {
   final ImportMaterialActivity.MaterialAdapter adapterHolder;

   final ImportMaterialActivity.MaterialViewHolder holder;

   RotatedImageLoadingListener2(ImportMaterialActivity.MaterialAdapter adapterHolder, ImportMaterialActivity.MaterialViewHolder holder) {
      this.adapterHolder = adapterHolder;
      this.holder = holder;
   }

   @Override
   public void onLoadingStarted(String imageUri, View view) {
      super.onLoadingStarted(imageUri, view);
      this.holder.thumbnail.setTag(imageUri);
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      super.onLoadingComplete(imageUri, view, loadedImage);
      // A different tag means the holder was rebound to another item, so the bitmap is dropped.
      if(this.holder.thumbnail.getTag() != null && imageUri.equals(this.holder.thumbnail.getTag())) {
         Object result = loadedImage;
         // strip the "file://" prefix to read the rotation from the local file
         int rotation = this.adapterHolder.getExifRotation(imageUri.substring(7, imageUri.length()));
         // Only the three right-angle turns cause a rotation; 0 or any other value shows the
         // bitmap as loaded.
         if(rotation == 90 || rotation == 180 || rotation == 270) {
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setRotate((float)rotation);
            // For example, a 400x300 bitmap with rotation 90 yields a filtered 300x400 copy.
            result = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
         }

         this.holder.thumbnail.setImageBitmap((Bitmap)result);
      }
   }
}
