/*
 * Receives the captcha image response for EmailRegisterFragment. While the fragment is attached,
 * it hides the progress indicator and then takes one of two paths. On success it decodes the
 * returned bytes into a bitmap and hands it to CaptchaBitmapUpdater on the UI thread. Otherwise it
 * shows the error drawable and a toast telling the user the captcha failed to load and to tap to
 * refresh.
 */
package com.privetix.paidashi.presentation.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;

class EmailCaptchaCallback implements ResponseCallback {
        final EmailRegisterFragment fragment;

        EmailCaptchaCallback(EmailRegisterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Response2 response2) {
            // isAdded filters out responses that arrive after the fragment was detached, when
            // getResources would throw IllegalStateException.
            if (fragment.isAdded() && fragment.captchaImage != null) {
                fragment.captchaProgress.setVisibility(View.GONE);
                if (response2.getState().isSuccess()) {
                    System.out.println("========");
                    // On success the result must be the raw image bytes; any other type fails this
                    // cast.
                    byte[] bytes = (byte[]) response2.getResult();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    ThreadUtils.runOnUiThread(new CaptchaBitmapUpdater(EmailCaptchaCallback.this, bitmap));
                } else {
                    fragment.captchaImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.img_error_verity_code));
                    ToastUtil.showSuperToastAlt(fragment.packageContext, "获取验证码失败，请点击刷新");
                }
            }
        }
    }
