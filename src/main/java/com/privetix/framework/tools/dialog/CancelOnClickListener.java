/*
 * Click listener that dismisses the CustomDialog it holds; CustomDialog puts it on its backdrop
 * layer when click-to-dismiss is on.
 */
package com.privetix.framework.tools.dialog;

import android.view.View;

class CancelOnClickListener implements View.OnClickListener {
	final CustomDialog dialog;

	CancelOnClickListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
