/*
 * Click handler for the update entry. With a network connection it hides the new-version icon and
 * posts an update event on the bus. Without a connection the click does nothing.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.protocol.paidashi.event.UmengUpdateEvent;

class UserSpaceUpdateClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;

    UserSpaceUpdateClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The network check uses the application context of the fragment's activity, so the
        // fragment must be attached to an activity when the click arrives.
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity().getApplicationContext())) {

            fragment.newVersionIcon.setVisibility(View.GONE);
            PrivetixBus.post(new UmengUpdateEvent());
        }
    }
}
