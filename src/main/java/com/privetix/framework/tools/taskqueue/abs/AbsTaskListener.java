/*
 * Gives an empty body to each ITaskListener callback declared here, so a listener subclass
 * overrides only the events it cares about and inherits no-ops for the rest. Among these methods
 * onEvent alone returns a value, and its default is false.
 */
package com.privetix.framework.tools.taskqueue.abs;

import com.privetix.framework.tools.taskqueue.ITask;
import com.privetix.framework.tools.taskqueue.ITaskListener;

/**
 * The suppression covers the bound T extends ITask, which uses ITask without type arguments.
 */
@SuppressWarnings("rawtypes")
public abstract class AbsTaskListener<T extends ITask> implements ITaskListener<T> {

	@Override
	public void onIgnore(T task) {
	}

	@Override
	public void onRetry(@SuppressWarnings("unused") T task) {
	}

	@Override
	public void onStart(@SuppressWarnings("unused") T task) {
	}

	@Override
	public void onPause(@SuppressWarnings("unused") T task) {
	}

	@Override
	public void onResume(@SuppressWarnings("unused") T task) {
	}

	@Override
	public void onStop(@SuppressWarnings("unused") T task) {
	}

	@Override
	public void onProgress(@SuppressWarnings("unused") T task, int progress) {
	}

	@Override
	public void onDepend(@SuppressWarnings("unused") T task, T[] dependTasks) {
	}

	@Override
	public boolean onEvent(@SuppressWarnings("unused") T catcher, @SuppressWarnings("unused") T dispatcher, @SuppressWarnings("unused") Object event) {
		return false;
	}

	@Override
	public void onSizeChange(@SuppressWarnings("unused") T task) {
	}

}
