/*
 * Runnable that shows a decoded captcha bitmap; EmailCaptchaCallback hands it to
 * ThreadUtils.runOnUiThread so the ImageView update runs on the UI thread.
 */
package com.privetix.paidashi.presentation.fragment;

import android.graphics.Bitmap;

class CaptchaBitmapUpdater implements Runnable {
        final EmailCaptchaCallback owner;
        final Bitmap bitmap;

        CaptchaBitmapUpdater(EmailCaptchaCallback owner, Bitmap bitmap) {
            this.owner = owner;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // BitmapFactory returns null for undecodable bytes, in which case this clears the
            // image.
            owner.fragment.captchaImage.setImageBitmap(bitmap);
        }
    }
