/*
 * Forwards each click on the view it is attached to into previewStory on the upload-task row
 * holder it was created with.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ManagerClearClickListener implements View.OnClickListener {
	final PublishManagerActivity.UploadTaskViewHolder holder;

	ManagerClearClickListener(PublishManagerActivity.UploadTaskViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		this.holder.previewStory();
	}
}
