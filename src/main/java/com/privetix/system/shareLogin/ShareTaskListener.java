/*
 * Listens to a task queue for single share tasks and republishes three of their events on the
 * MvcEventBus. Start, error and completion post a TaskInfo, TaskFailure or TaskRecord
 * respectively. Each carries the task's page URL, the task itself and its platform, and every
 * other callback does nothing.
 */
package com.privetix.system.shareLogin;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.model.TaskFailure;
import com.privetix.system.model.TaskInfo;
import com.privetix.system.model.TaskRecord;

class ShareTaskListener extends TaskQueueListenerAdapter {
	final ShareTaskManager owner;

	ShareTaskListener(ShareTaskManager owner) {
		this.owner = owner;

	}

	@Override
	public void onStop(Task task) {
	}

	@Override
	public void onStart(Task task) {
		// The cast assumes every task reported here implements IShareTask; any other Task throws
		// ClassCastException.
		IShareTask shareTask = (IShareTask) task;
		String pageUrl = shareTask.getPageUrl();
		MvcEventBus.post(new TaskInfo(pageUrl, task, shareTask.getPlatform()));
	}

	@Override
	public void onResume(Task task) {
	}

	@Override
	public void onProgress(Task task, int progress) {
	}

	@Override
	public void onPause(Task task) {
	}

	@Override
	public void onError(Task task, Throwable th, String type, String message) {
		IShareTask shareTask = (IShareTask) task;
		String pageUrl = shareTask.getPageUrl();
		// The throwable, error type and message pass through unchanged alongside the page URL and
		// platform.
		MvcEventBus.post(new TaskFailure(pageUrl, task, shareTask
				.getPlatform(), th, type, message));
	}

	@Override
	public void onComplete(Task task, Object result) {
		IShareTask shareTask = (IShareTask) task;
		String pageUrl = shareTask.getPageUrl();
		MvcEventBus.post(new TaskRecord(pageUrl, task, shareTask.getPlatform()));
	}

	@Override
	public void onChildrenAdded(Task task, Task[] arr_task) {
	}

	@Override
	public void onCancel(Task task) {
	}
}
