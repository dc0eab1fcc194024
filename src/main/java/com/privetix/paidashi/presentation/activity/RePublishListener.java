package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.paidashi.application.event.WorkEvent;

/**
 * Response callback for a row's work. It posts a "WorkEvent_rePublish" event for the holder's work
 * only when the response state reports success. A failed response posts nothing.
 */
class RePublishListener implements ResponseCallback {
	final PublishManagerActivity.UploadTaskViewHolder holder;

	RePublishListener(PublishManagerActivity.UploadTaskViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onResponse(Response2 response) {
		if (response.getState().isSuccess()) {
			MvcEventBus.post(new WorkEvent("WorkEvent_rePublish", this.holder.work));
		}

	}
}
