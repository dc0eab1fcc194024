/*
 * Toggles the picture-in-picture preview from the bar's pip button. It posts HIDE_PIP while the
 * bar's pipShown flag is set and SHOW_PIP otherwise. The click itself leaves pipShown unchanged.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;

class PipClickListener implements android.view.View.OnClickListener {
    final RecorderBarView bar;

    PipClickListener(RecorderBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (this.bar.pipShown) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
        } else {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_PIP));
        }
    }
}
