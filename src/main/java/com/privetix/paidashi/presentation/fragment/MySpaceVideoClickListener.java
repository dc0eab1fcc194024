/*
 * Click handler that opens MainMyVideoActivity from MySpaceFragment with a Bundle whose int extra
 * mask is 3.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;

class MySpaceVideoClickListener implements View.OnClickListener {
        final MySpaceFragment fragment;

        MySpaceVideoClickListener(MySpaceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // A fresh Bundle is built for each tap, so every start from this entry sends exactly
            // one extra, mask set to 3.
            Bundle bundle = new Bundle();
            bundle.putInt("mask", 3);
            ActivityNavigator.startFromFragmentWithExtras(fragment, MainMyVideoActivity.class, bundle);

        }
    }
