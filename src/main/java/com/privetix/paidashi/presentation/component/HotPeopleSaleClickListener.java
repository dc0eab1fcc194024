/*
 * On click, dismisses the HotPeopleSaleView's share dialog and refreshes its claimed state, then
 * posts two VipEvents on PrivetixBus, first with "10" and then with "1".
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.VipEvent;

class HotPeopleSaleClickListener implements View.OnClickListener {
    final HotPeopleSaleView hotPeopleSaleView;

    HotPeopleSaleClickListener(HotPeopleSaleView hotPeopleSaleView) {
        this.hotPeopleSaleView = hotPeopleSaleView;
    }

    @Override
    public void onClick(View view) {
        hotPeopleSaleView.shareDialog.dismiss();
        hotPeopleSaleView.refreshClaimedState();
        PrivetixBus.post(new VipEvent("10"));
        PrivetixBus.post(new VipEvent("1"));
    }
}
