/*
 * Cancel listener on the AlertDialog that forwards each cancel to its CustomDialog's cancel
 * callback, skipping it when none was set.
 */
package com.privetix.framework.tools.dialog;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final CustomDialog dialog;

	DialogCancelListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (this.dialog.cancelCallback != null)
			this.dialog.cancelCallback.onCancel();
	}
}
