/*
 * Listens to a task that is itself a task queue and posts its start, error and completion on the
 * MvcEventBus as TaskInfo, TaskFailure and TaskRecord. The page URL comes from the first queued
 * task and the platform slot is always -1. The other callbacks do nothing.
 */
package com.privetix.system.shareLogin;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.model.TaskFailure;
import com.privetix.system.model.TaskInfo;
import com.privetix.system.model.TaskRecord;

class TaskQueueListener extends TaskQueueListenerAdapter {
	final ShareTaskManager owner;

	TaskQueueListener(ShareTaskManager owner) {
		this.owner = owner;

	}

	@Override
	public void onStop(Task task) {
	}

	@Override
	public void onStart(Task task) {
		String str = "";
		// The task must be an ITaskQueue and its first entry an IShareTask, or the casts throw
		// ClassCastException.
		ITaskQueue taskQueue = (ITaskQueue) task;
		// An empty queue skips peekAt, so the event carries an empty URL. For example, starting an
		// empty queue posts a TaskInfo with "" as the URL, the queue itself, and -1.
		if (taskQueue.getTasks().size() > 0) {
			IShareTask shareTask = (IShareTask) taskQueue.peekAt(0);
			str = shareTask.getPageUrl();
		}
		MvcEventBus.post(new TaskInfo(str, task, -1));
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
		String str = "";
		ITaskQueue taskQueue = (ITaskQueue) task;
		if (taskQueue.getTasks().size() > 0) {
			IShareTask shareTask = (IShareTask) taskQueue.peekAt(0);
			str = shareTask.getPageUrl();
		}
		MvcEventBus.post(new TaskFailure(str, task, -1, th, type, message));
	}

	@Override
	public void onComplete(Task task, Object result) {
		String str = "";
		ITaskQueue taskQueue = (ITaskQueue) task;
		if (taskQueue.getTasks().size() > 0) {
			IShareTask shareTask = (IShareTask) taskQueue.peekAt(0);
			str = shareTask.getPageUrl();
		}
		MvcEventBus.post(new TaskRecord(str, task, -1));
	}

	@Override
	public void onChildrenAdded(Task task, Task[] arr_task) {
	}

	@Override
	public void onCancel(Task task) {
	}
}
