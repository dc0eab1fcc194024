/*
 * Click handler for the profile edit entry. A logged-in user goes to EditMessageaActivity; anyone
 * else is sent through the login text's own click handler.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.EditMessageaActivity;

class MySpaceEditClickListener implements View.OnClickListener {
        final MySpaceFragment fragment;

        MySpaceEditClickListener(MySpaceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Logged-out users go through loginText's click handler, so loginText must be
            // non-null here.
            if (fragment.userInfo.isLoggedIn()) {
                // The login state is checked on each tap rather than cached in the listener.
                ActivityNavigator.startFromFragment(fragment, EditMessageaActivity.class);
            } else {
                // callOnClick runs loginText's listener directly, so the same flow starts as on a
                // real tap of that view.
                fragment.loginText.callOnClick();
            }
        }
    }
