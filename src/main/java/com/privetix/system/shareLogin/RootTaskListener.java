/*
 * Resets the persisted share state when the root queue completes. It writes -1 to root_task_id,
 * deletes the queue's saved data and nulls ShareTaskManager.rootQueue so the next createQueue
 * builds a new root. All other events are ignored.
 */
package com.privetix.system.shareLogin;

import com.privetix.framework.support.SharedPrefsUtil;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;

class RootTaskListener extends TaskQueueListenerAdapter {

	final  ShareTaskManager outer ;
	
	RootTaskListener(ShareTaskManager outer){
		this.outer = outer;
	}
	

	@Override
	public void onComplete(Task sender, Object data) {
		SharedPrefsUtil.putInt(outer.appContext,
				"goplay_share_task",
				"root_task_id", -1);
		// The -1 fails the greater-than-zero check in ShareTaskManager.start, so nothing is
		// restored afterwards.
		outer.rootQueue.deleteSaved();
		outer.rootQueue = null;
	}

	@Override
	public void onStart(Task sender) {}

	@Override
	public void onPause(Task sender) {}

	@Override
	public void onResume(Task sender) {}

	@Override
	public void onProgress(Task sender, int progress) {}

	@Override
	public void onCancel(Task sender) {}

	@Override
	public void onError(Task sender, Throwable e, String code, String message) {}

	@Override
	public void onStop(Task sender) {}

	@Override
	public void onChildrenAdded(Task sender, Task[] children) {}

}
