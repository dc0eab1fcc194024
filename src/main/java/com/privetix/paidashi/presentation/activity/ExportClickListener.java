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
		// exportScheduled is set here and never cleared here, so the runnable is posted once,
		// delayed by 500.
		if (!activity.exportScheduled) {
			ThreadUtils.postOnUiDelayed(new SearchLoaderResetRunnable(
					this), 500L);
			activity.exportScheduled = true;
		}
	}
}
