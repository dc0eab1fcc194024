/*
 * Click handler that starts LoginActivity from MySpaceFragment through ActivityNavigator on each
 * tap, with no extras and no request code.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.LoginActivity;

class MySpaceLoginClickListener implements View.OnClickListener {
        final MySpaceFragment fragment;

        MySpaceLoginClickListener(MySpaceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            ActivityNavigator.startFromFragment(fragment, LoginActivity.class);
        }
    }
