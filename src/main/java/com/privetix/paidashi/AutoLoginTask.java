/*
 * Posts the auto-login account event. InitTask queues this task on the UI thread when the ROM
 * check allows auto-login.
 */
package com.privetix.paidashi;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AccountEvent;

class AutoLoginTask implements Runnable {
    final InitTask initTask;

    AutoLoginTask(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public void run() {
        MvcEventBus.post(new AccountEvent("AccountEvent_autoLogin"));
    }
}
