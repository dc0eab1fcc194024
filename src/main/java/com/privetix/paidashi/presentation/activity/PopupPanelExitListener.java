package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

/**
 * Finishes the popup activity on yes, no and cancel alike. Each callback defers its return
 * value to the adapter.
 */
class PopupPanelExitListener extends DialogListenerAdapter {
	final PopupPanelActivity activity;

	PopupPanelExitListener(PopupPanelActivity popupPanelActivity) {
		this.activity = popupPanelActivity;
	}

	@Override public boolean onYes(DialogHost dialog) {
		activity.finish();
		return super.onYes(dialog);
	}

	@Override public boolean onNo(DialogHost dialog) {
		activity.finish();
		return super.onNo(dialog);
	}

	@Override public void onCancel(DialogHost dialog) {
		super.onCancel(dialog);
		// The adapter handles cancel first, then the activity is finished.
		activity.finish();
	}
}
