package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ToastUtil;

/**
 * Shows an authorization-failure toast when run, using the activity's package context (appContext).
 */
class AuthFailureTask implements Runnable {

    final RootActivity activity;

    AuthFailureTask(final RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtil.showSuperToastAlt(activity.appContext, "授权失败");
    }

}
