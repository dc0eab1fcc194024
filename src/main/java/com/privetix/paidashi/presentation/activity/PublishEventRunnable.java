/*
 * Posts a "WorkEvent_publish" event carrying the activity's work and thumbPath as they are when
 * this runs, not when it was created.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.WorkEvent;

class PublishEventRunnable implements Runnable {
	final PublishActivityV3 activity;

	PublishEventRunnable(PublishActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MvcEventBus.post(new WorkEvent("WorkEvent_publish", this.activity.work, this.activity.thumbPath));
	}
}
