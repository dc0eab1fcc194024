package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

/**
 * Finishes the popup activity whichever way the dialog resolves (yes, no or cancel). Each
 * callback still returns the adapter's default.
 */
class PopupPanelFinishListener extends DialogListenerAdapter {
	final PopupPanelActivity activity;

	PopupPanelFinishListener(PopupPanelActivity popupPanelActivity) {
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
		// Cancel lets the adapter run first and finishes the activity after it.
		activity.finish();
	}

}
