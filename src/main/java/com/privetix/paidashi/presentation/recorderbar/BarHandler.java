/*
 * Handler that calls the GlShow callback's onHide for every message it receives, whatever the
 * message holds, as long as a callback is set.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.os.Handler;
import android.os.Message;

class BarHandler extends Handler {
    final GlShow glShow;

    BarHandler(GlShow glShow) {
        this.glShow = glShow;
    }

    @Override
    public void handleMessage(Message msg) {
        if (glShow.callback != null) {
            glShow.callback.onHide();
        }
    }
}
