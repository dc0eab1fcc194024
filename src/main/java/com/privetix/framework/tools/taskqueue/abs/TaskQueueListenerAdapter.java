/*
 * Gives empty bodies to the listener callbacks declared here and makes filterMessage return false,
 * so a subclass overrides only the events it handles.
 */
package com.privetix.framework.tools.taskqueue.abs;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskListener;

public abstract class TaskQueueListenerAdapter<T extends Task> implements TaskListener<T> {

	@Override
	public void onCancel(T task) {

	}
	
	@Override
	public void onReady(T task) {
		
	}

	@Override
	public void onStart(T task) {

	}

	@Override
	public void onPause(T task) {
		
	}

	@Override
	public void onResume(T task) {
		
	}

	@Override
	public void onStop(T task) {
		
	}

	@Override
	public void onProgress(T task, int progress) {
		
	}

	@Override
	public void onChildrenAdded(T task, T[] tArray) {
		
	}

	@Override
	public boolean filterMessage(T task, T emitter, Object message) {
		return false;
	}

	@Override
	public void onChanged(T task) {
		
	}

}
