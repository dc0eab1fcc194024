/*
 * Click listener that posts VipEvent("1") on PrivetixBus for each tap. This is the same event
 * DashboardVipClickListener sends, so subscribers cannot tell the two entry points apart.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.VipEvent;

class MySpaceVipClickListener implements View.OnClickListener {
        final MySpaceFragment fragment;

        MySpaceVipClickListener(MySpaceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            PrivetixBus.post(new VipEvent("1"));
        }
    }
