/*
 * Takes the avatar bitmap from NetImageView, blurs it with the fragment's blurBitmap into
 * backgroundImage, and tints an overlay by whether a bitmap arrived.
 */
package com.privetix.paidashi.presentation.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.privetix.paidashi.R;
import com.privetix.paidashi.library.presentation.component.NetImageView;

import java.io.ByteArrayOutputStream;

/**
 * Puts a blurred copy of the loaded avatar behind the fragment's header. It does nothing once
 * the fragment has no activity.
 */
class MySpaceBitmapCallback implements NetImageView.BitmapCallback {
    final MySpaceFragment fragment;

    MySpaceBitmapCallback(MySpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (fragment.getActivity() != null) {
            // Only bitmaps with a known config reach blurBitmap. One whose getConfig() is null is
            // written out as PNG at quality 100 and decoded back with ARGB_8888 requested. A
            // failed decode yields null, which the later checks treat like no bitmap.
            if (bitmap != null && bitmap.getConfig() == null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size(), opts);
            }
            if (bitmap != null && bitmap.getConfig() != null) {
                Bitmap newMap = fragment.blurBitmap(bitmap, fragment.getActivity());
                BitmapDrawable bitmapDrawable = new BitmapDrawable(newMap);
                fragment.backgroundImage.setImageDrawable(bitmapDrawable);
            }
            // Child index 1 of avatarBackground is the overlay. It is transparent when no bitmap
            // came and gray_transparent otherwise, including for a bitmap that still has no config
            // and so was not blurred.
            if (bitmap == null) {
                fragment.avatarBackground.getChildAt(1).setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
            } else {
                fragment.avatarBackground.getChildAt(1).setBackgroundColor(fragment.getResources().getColor(R.color.gray_transparent));
            }
        }
    }
}
