package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

/**
 * Finishes the popup activity whichever way the dialog resolves (show, dismiss or cancel). Each
 * callback still returns the adapter's default.
 */
class PopupPanelFinishListener extends DialogListenerAdapter {
	final PopupPanelActivity activity;

	PopupPanelFinishListener(PopupPanelActivity popupPanelActivity) {
		this.activity = popupPanelActivity;
	}

	@Override public boolean allowShow(DialogHost dialog) {
		activity.finish();
		return super.allowShow(dialog);
	}

	@Override public boolean allowDismiss(DialogHost dialog) {
		activity.finish();
		return super.allowDismiss(dialog);
	}

	@Override public void onCancel(DialogHost dialog) {
		super.onCancel(dialog);
		// Cancel lets the adapter run first and finishes the activity after it.
		activity.finish();
	}

}
