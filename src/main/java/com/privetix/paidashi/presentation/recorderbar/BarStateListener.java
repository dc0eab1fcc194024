/*
 * Start listener that setupHideTimer installs on a RecorderBarView's hide timer, holding the bar
 * it belongs to.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.support.CountdownController;

class BarStateListener implements CountdownController.OnStartListener {
    final RecorderBarView bar;

    BarStateListener(RecorderBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onStart(boolean started) {
    }
}
