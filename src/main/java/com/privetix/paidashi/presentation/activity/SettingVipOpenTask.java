package com.privetix.paidashi.presentation.activity;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.VipEvent;

class SettingVipOpenTask   extends com.privetix.framework.beans.dialog.listener.DialogListenerAdapter{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingVipOpenTask(com.privetix.paidashi.presentation.activity.SettingActivity activity)    {
        super();
        this.activity = activity;
    }

    /**
     * On no, posts a VipEvent with code "2" on the bus, logs it, and returns the adapter's
     * own decision.
     */
    @Override
    public boolean onNo(com.privetix.framework.beans.dialog.listener.DialogHost view)
    {
        PrivetixBus.post(new VipEvent("2"));
        android.util.Log.e("@@@@", "的确是执行了开通");
        return super.onNo(view);
    }
}
