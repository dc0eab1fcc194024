/*
 * Dialog listener for an upload row. Answering yes posts a "WorkEvent_remotePublish" event for the
 * holder's work and returns true. Unlike PublishWorkHandler, the event is posted without a
 * response callback.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.WorkEvent;

class RemotePublishHandler extends DialogListenerAdapter {
	final PublishManagerActivity.UploadTaskViewHolder holder;

	RemotePublishHandler(PublishManagerActivity.UploadTaskViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onYes(DialogHost host) {
		MvcEventBus.post(new WorkEvent("WorkEvent_remotePublish", this.holder.work));
		return true;
	}
}
