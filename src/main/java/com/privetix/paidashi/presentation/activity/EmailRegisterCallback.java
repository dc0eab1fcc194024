/*
 * Connects the email registration fragment to RegisterActivity. On success it shows the phone
 * registration step. On failure it sets result -1, the value of Activity.RESULT_OK, and finishes
 * the activity.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.fragment.EmailRegisterFragment;

class EmailRegisterCallback implements EmailRegisterFragment.RegisterListener {
	final RegisterActivity activity;

	EmailRegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		this.activity.showPhoneRegister();
	}

	@Override
	public void onFailure() {
		this.activity.setResult2(-1);
		this.activity.finish();
	}
}
