package com.privetix.paidashi;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.protocol.paidashi.event.VipEvent;

class VipClickListener implements View.OnClickListener {
    final PaidashiApp outer;

    VipClickListener(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Collapses the recorder bar to its small form before the VIP event is posted on PrivetixBus.
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
        PrivetixBus.post(new VipEvent("1"));
    }
}
