/*
 * Forwards each click on the view it is attached to into ShareViewActivity.onNoShareClick.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ShareViewRetryClickListener implements View.OnClickListener {

    final ShareViewActivity activity;

    ShareViewRetryClickListener(ShareViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Which view fired the click is not checked.
        activity.onNoShareClick();
    }

}
