/*
 * On any click, submits the password only when the activity's validateInput returns true.
 * Otherwise nothing is sent.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	ChangePasswordSubmitListener(final ChangePasswordActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		if (activity.validateInput()) {
			activity.submitPassword();
		}
	}
}
