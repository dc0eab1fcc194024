package com.privetix.framework.tools.taskqueue.abs;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskListener;

/**
 * Bridges task callbacks into the owning queue: keeps its failed, finished and running lists and
 * forwards events to queue.childListener when one is set.
 */
class TaskQueueListenerAdapter2 implements TaskListener<Task> {
	final AbsTaskQueue queue;

	TaskQueueListenerAdapter2(AbsTaskQueue queue) {
		this.queue = queue;
	}

	@Override
	public void onComplete(Task task, Object obj) {
		queue.onTaskCompleted(task, obj);
	}

	@Override
	public void onStop(Task task) {
		// Every forward to childListener is null-guarded, so a queue without a child listener still
		// works.
		if(null != queue.childListener) {
			queue.childListener.onStop(task);
		}
	}

	@Override
	public void onStart(Task task) {
		// The state is written between an unlock and a relock, so the task is always left
		// locked afterwards.
		task.setLocked(false);
		task.setState(512);
		task.setLocked(true);
		if(null != queue.childListener) {
			queue.childListener.onStart(task);
		}
	}

	@Override
	public void onPause(Task task) {
		if(null != queue.childListener) {
			queue.childListener.onPause(task);
		}
	}

	@Override
	public void onResume(Task task) {
		if(null != queue.childListener) {
			queue.childListener.onResume(task);
		}
	}

	@Override
	public void onError(Task task, Throwable throwable, String s, String s1) {
		task.setLocked(false);
		task.setState(256 + 16);
		task.setLocked(true);
		// Only the first failure of a task records error and errorCode; a repeated failure keeps the
		// earlier values but still notifies below.
		if(!queue.failedTasks.contains(task)) {
			queue.failedTasks.add(task);
			queue.error = throwable;
			queue.errorCode = s;
		}
		// The lists are updated before the save and the listener run, so observers see the
		// task already moved out of runningTasks.
		if(queue.runningTasks.contains(task)) {
			queue.runningTasks.remove(task);
		}
		if(queue.saveOnChange) {
			queue.save();
		}
		if(null != queue.childListener) {
			queue.childListener.onError(task, throwable, s, s1);
		}
		// The queue dispatches last, after its own state is final: it goes on or ends, and its end
		// reaches the parent queue.
		queue.dispatch();
	}

	@Override
	public void onProgress(Task task, int i) {
		queue.notifyProgress(task, i);
	}

	@Override
	public void onCancel(Task task) {
		task.setLocked(false);
		task.setState(256 + 33);
		task.setLocked(true);
		// The contains check keeps cancelledTasks free of duplicates when completion is reported
		// twice.
		if(!queue.cancelledTasks.contains(task)) {
			queue.cancelledTasks.add(task);
		}

		if(queue.runningTasks.contains(task)) {
			queue.runningTasks.remove(task);
		}
		if(queue.saveOnChange) {
			queue.save();
		}
		if(null != queue.childListener) {
			queue.childListener.onCancel(task);
		}
		queue.dispatch();
	}

	@Override
	public void onChildrenAdded(Task task, Task[] arrayOfTask) {
		if(null != queue.childListener) {
			queue.childListener.onChildrenAdded(task, arrayOfTask);
		}
		queue.onSubtasksChanged(task, arrayOfTask);
	}

	@Override
	public boolean filterMessage(Task task, Task other, Object obj) {
		// With no childListener, the answer is always false.
		return null != queue.childListener ? queue.childListener.filterMessage(task, other, obj) : false;
	}

	@Override
	public void onChanged(Task task) {
		if(null != queue.childListener) {
			queue.childListener.onChanged(task);
		}
	}

	@Override
	public void onReady(Task task) {
	}
}
