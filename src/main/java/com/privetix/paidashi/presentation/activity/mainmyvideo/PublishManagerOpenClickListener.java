/*
 * Click handler in the user space fragment that starts PublishManagerActivity through
 * ActivityNavigator, passing the fragment as the place it is started from.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity;

class PublishManagerOpenClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    PublishManagerOpenClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startFromFragment(fragment, PublishManagerActivity.class);
    }
}
