package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.common.stats.ActivityNavigator;

class PhoneClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    PhoneClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // While an update is in flight navigation is refused with a toast; the update callbacks
        // clear updating when done.
        if (activity.updating) {
            ToastUtil.showSuperToast(activity, "信息修改中,请稍后...");
        } else {
            ActivityNavigator.startActivity(activity, PhoneBindingActivity.class);
        }
    }
}
