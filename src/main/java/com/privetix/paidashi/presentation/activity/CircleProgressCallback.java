/*
 * Routes the upload progress panel's two buttons back to the publish activity: a success click
 * calls openWork and a failure click calls rePublish.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.component.circleProgressView.UploadProgressPanel;

class CircleProgressCallback implements UploadProgressPanel.ActionListener {
	final PublishActivityV3 activity;

	CircleProgressCallback(PublishActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessClick() {
		this.activity.openWork();
	}

	@Override
	public void onFailedClick() {
		this.activity.rePublish();
	}
}
