/*
 * Opens the user's card page in a web view for a result under request code 0. The URL is built
 * from the user's bid, so userBean must be set.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.config.Urls;
import com.privetix.paidashi.common.stats.WebViewLauncher;

class UserSpaceActionClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceActionClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        String cardUrl = Urls.buildCardUrl(this.fragment.userBean.getBid());
        WebViewLauncher.openWebViewForResult(this.fragment, cardUrl, 0);
    }
}
