/*
 * Publish listener for the video edit screen. When the controller reports ready, it opens the
 * publish activity. On error, it shows the message as a toast through packageContext.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.common.stats.PublishController;

class EditVideoCallback implements PublishController.PublishListener {
	final EditVideoActivity activity;

	EditVideoCallback(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReady() {
		activity.startPublishActivity();
	}

	@Override
	public void onError(String message) {
		ToastUtil.showSuperToastAlt(activity.packageContext, message);
	}
}
