/*
 * Forwards each click on the view it is attached to into ShareViewActivity.onShareClick.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ShareViewPlayClickListener implements View.OnClickListener {

    final ShareViewActivity activity;

    ShareViewPlayClickListener(ShareViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored.
        activity.onShareClick();
    }

}
