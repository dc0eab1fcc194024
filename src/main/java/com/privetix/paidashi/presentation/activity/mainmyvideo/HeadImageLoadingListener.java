/*
 * Image-loader listener for a work-list thumbnail that copes with recycled views. When loading
 * starts, the URI is stored as the thumbnail's tag. The finished bitmap is applied only if the tag
 * still equals that URI.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class HeadImageLoadingListener implements ImageLoadingListener {
   final MyWorkFragment.WorkAdapter holder;

   final MyWorkFragment.MultiTypeHolder itemHolder;

   HeadImageLoadingListener(MyWorkFragment.WorkAdapter holder, MyWorkFragment.MultiTypeHolder itemHolder) {
      this.holder = holder;
      this.itemHolder = itemHolder;
   }

   @Override
   public void onLoadingCancelled(String imageUri, View view) {
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      // If the holder was rebound to another item in the meantime, its tag holds a different URI
      // and the stale bitmap is dropped.
      if(this.itemHolder.photoHolder.thumb.getTag() != null && imageUri.equals(this.itemHolder.photoHolder.thumb.getTag())) {
         this.itemHolder.photoHolder.thumb.setImageBitmap(loadedImage);
      }

   }

   @Override
   public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
   }

   @Override
   public void onLoadingStarted(String imageUri, View view) {
      this.itemHolder.photoHolder.thumb.setTag(imageUri);
   }
}
