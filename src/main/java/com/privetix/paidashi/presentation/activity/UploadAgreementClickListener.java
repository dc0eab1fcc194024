/*
 * Click listener that opens the upload agreement page through WebViewLauncher, passing the publish
 * activity and a fixed page address.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.common.stats.WebViewLauncher;

class UploadAgreementClickListener implements View.OnClickListener {
    final PhotoPublishActivity activity;

    UploadAgreementClickListener(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewLauncher.openWebView(activity,
                "http://m.app.example/app/www/templates/mobile/guide/uploadAgreement.html");
    }
}
