package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.WorkEvent;

/**
 * Dialog listener on the publish screen. Answering yes executes a "WorkEvent_remotePublish" event
 * for the activity's work, with a MainMyVideoNavigator as the callback, and returns true.
 */
class PublishWorkHandler extends DialogListenerAdapter {
	final PublishActivityV3 activity;

	PublishWorkHandler(PublishActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onYes(DialogHost host) {
		MvcEventBus.execute(new WorkEvent("WorkEvent_remotePublish", this.activity.work), new MainMyVideoNavigator(this));
		return true;
	}
}
