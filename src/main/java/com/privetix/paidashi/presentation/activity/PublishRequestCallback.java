/*
 * Handles the response to the publish request. Success dismisses the dialog passed in and opens
 * the publish page. Failure dismisses the dialog and shows a toast with error text built from the
 * result.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.ErrorBuilder;

class PublishRequestCallback implements ResponseCallback {
    final PhotoPublishActivity activity;
    final CustomDialog callback;

    PublishRequestCallback(PhotoPublishActivity activity, CustomDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onResponse(Response2 response) {
        // A state that is neither success nor failure does nothing and leaves the dialog showing.
        if (response.getState().isSuccess()) {
            callback.dismiss();
            activity.openPublishPage();
        } else if (response.getState().isFailed()) {
            callback.dismiss();
            // On failure the result is cast to Bundle, so a failed response must carry a Bundle.
            String errorTips = ErrorBuilder.build(activity.activity, (Bundle) response
                    .getResult());
            ToastUtil.showSuperToastAlt(activity.packageContext, errorTips);
        }
    }
}
