/*
 * Runnable that shows the given dialog when run, letting the display be queued for later.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.framework.tools.dialog.CustomDialog;

final class CallbackRunner implements Runnable {
    final CustomDialog callback;

    CallbackRunner(CustomDialog callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.showDialog();
    }
}
