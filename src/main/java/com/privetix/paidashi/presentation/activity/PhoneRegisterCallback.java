/*
 * Connects the phone registration fragment to RegisterActivity. Switching to email shows the email
 * step. A completed registration sets result -1, the value of Activity.RESULT_OK, and finishes the
 * activity.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragment;

class PhoneRegisterCallback implements PhoneRegisterFragment.StepListener {
	final RegisterActivity activity;

	PhoneRegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitchToEmail() {
		this.activity.showEmailRegister();
	}

	@Override
	public void onRegisterSuccess() {
		this.activity.setResult2(-1);
		this.activity.finish();
	}
}
