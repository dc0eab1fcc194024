/*
 * Dialog listener for an upload row. Answering yes posts a "WorkEvent_stopPublish" event for the
 * holder's work as it is at that moment, then returns true.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.WorkEvent;

class StopPublishHandler extends DialogListenerAdapter {
	final PublishManagerActivity.UploadTaskViewHolder holder;

	StopPublishHandler(PublishManagerActivity.UploadTaskViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onYes(DialogHost host) {
		MvcEventBus.post(new WorkEvent("WorkEvent_stopPublish", this.holder.work));
		return true;
	}
}
