package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.support.ThreadUtils;

class ExportClickListener implements View.OnClickListener {
	final EditVideoActivity activity;

	ExportClickListener(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// isSeeking is set here and cleared by the posted runnable, so the runnable is posted once,
		// delayed by 500.
		if (!activity.isSeeking) {
			ThreadUtils.postOnUiDelayed(new SearchLoaderResetRunnable(
					this), 500L);
			activity.isSeeking = true;
		}
	}
}
