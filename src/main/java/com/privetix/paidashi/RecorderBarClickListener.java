/*
 * Click listener that posts a SHOW_SMALL recorder bar event on every click. It is the same event
 * that RecorderBarPostTask and VipClickListener post.
 */
package com.privetix.paidashi;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;

class RecorderBarClickListener implements View.OnClickListener {
    final PaidashiApp outer;

    RecorderBarClickListener(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
    }
}
