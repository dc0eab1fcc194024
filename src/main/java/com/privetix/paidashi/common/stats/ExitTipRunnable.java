/*
 * Runnable that calls showDialog on the CustomDialog it holds each time it runs.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.framework.tools.dialog.CustomDialog;

final class ExitTipRunnable implements Runnable {

	final CustomDialog callback;

	ExitTipRunnable(CustomDialog callback) {
	    this.callback = callback;
    }

	@Override
	public void run() {
		callback.showDialog();
	}
}
