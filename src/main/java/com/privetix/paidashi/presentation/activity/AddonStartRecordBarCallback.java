package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

/**
 * On the yes button, this callback first routes and finishes the activity.
 */
class AddonStartRecordBarCallback extends DialogListenerAdapter {

	final AddonStartRecordBarActivity activity;

	AddonStartRecordBarCallback(final AddonStartRecordBarActivity context) {
		this.activity = context;
	}

	@Override
	public boolean onYes(final DialogHost dialog) {
		activity.routeAndFinish();
		// The final show decision is still left to the adapter's default.
		return super.onYes(dialog);
	}
}
