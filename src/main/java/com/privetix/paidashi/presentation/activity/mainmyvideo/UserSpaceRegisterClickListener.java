/*
 * Starts the registration activity from the fragment with type "phone" in the extras and request
 * code 100. The outcome comes back to the fragment's activity-result handling under that code.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.RegisterActivity;

class UserSpaceRegisterClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceRegisterClickListener(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onClick(View v) {
        // 打开手机注册的activity
        Bundle bundle = new Bundle();
        bundle.putString("type", "phone");
        ActivityNavigator.startFromFragmentForResult(this.fragment, RegisterActivity.class, bundle, 100);
    }
}
