/*
 * Click listener that posts VipEvent("1") on PrivetixBus for each tap; MySpaceVipClickListener
 * posts the same event.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.VipEvent;

class DashboardVipClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    DashboardVipClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PrivetixBus.post(new VipEvent("1"));
    }
}
