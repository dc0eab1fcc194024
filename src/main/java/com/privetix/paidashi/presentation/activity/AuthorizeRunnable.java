/*
 * Tries to complete root authorization: it calls startRecording on the activity's config, then
 * checks isSessionReady, and on success shows a toast, runs the activity's init task and posts a
 * finish runnable 2000 ms later in the background.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;

class AuthorizeRunnable implements Runnable {
	final AuthorizeRequestRunnable requestRunnable;

	AuthorizeRunnable(AuthorizeRequestRunnable requestRunnable) {
		this.requestRunnable = requestRunnable;
	}

	@Override
	public void run() {
		this.requestRunnable.listener.activity.config.startRecording();
		if (this.requestRunnable.listener.activity.config.isSessionReady()) {
			ToastUtil.showSuperToast(this.requestRunnable.listener.activity.appContext, "授权成功");
			this.requestRunnable.listener.activity.runInitTask();
			ThreadUtils.postOnBackgroundDelayed(new FinishActivityRunnable(this), 2000L);
		} else {
			// A session that is not ready gets exactly one retry after 3 s; an interrupt only
			// prints its stack trace and the retry runs at once. The sleep blocks whichever thread
			// runs this, which AuthorizeRequestRunnable requests with ThreadMode.asyncThread.
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			this.requestRunnable.listener.activity.config.startRecording();
			if (this.requestRunnable.listener.activity.config.isSessionReady()) {
				ToastUtil.showSuperToast(this.requestRunnable.listener.activity, "授权成功");
				this.requestRunnable.listener.activity.runInitTask();
				ThreadUtils.postOnBackgroundDelayed(new FinishActivityTask(this), 2000L);
			} else {
				// After the second failed check only a failure toast is shown, and no further
				// attempt is made.
				ToastUtil.showSuperToast(this.requestRunnable.listener.activity, "授权不成功");
			}
		}

	}
}
