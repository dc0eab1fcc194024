/*
 * Runnable version of the recorder bar click: each run posts a SHOW_SMALL event on MvcEventBus, so
 * the collapse can be queued instead of tied to a view.
 */
package com.privetix.paidashi;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;

class RecorderBarPostTask implements Runnable {
    final PaidashiApp outer;

    RecorderBarPostTask(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
    }
}
