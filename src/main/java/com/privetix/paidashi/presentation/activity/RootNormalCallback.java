/*
 * Handles the agreement fragment's answer. Agreeing runs the activity's init task and then
 * finishes the activity. Disagreeing finishes it without running the task.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.fragment.RootNormalFragment;

class RootNormalCallback implements RootNormalFragment.AgreementListener {
	final RootActivity activity;

	RootNormalCallback(RootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAgree() {
		this.activity.runInitTask();
		this.activity.finish();
	}

	@Override
	public void onDisagree() {
		this.activity.finish();
	}
}
