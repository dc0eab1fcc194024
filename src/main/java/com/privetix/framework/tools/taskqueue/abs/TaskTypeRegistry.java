/*
 * Keeps a two-way map between integer type ids and Task classes, filled through register.
 */
package com.privetix.framework.tools.taskqueue.abs;

import android.util.SparseArray;

import com.privetix.framework.tools.taskqueue.Task;

import java.util.HashMap;

public abstract class TaskTypeRegistry implements
		com.privetix.framework.tools.taskqueue.TaskRegistry {
	protected SparseArray<Class<? extends Task>> typeById;
	protected HashMap<Class<? extends Task>, Integer> idByType;

	public TaskTypeRegistry() {
		super();
		typeById = new SparseArray<Class<? extends Task>>();
		idByType = new HashMap<Class<? extends Task>, Integer>();
	}

	/**
	 * Both maps are written together; registering an id again replaces its class, while the old
	 * class still maps to that id.
	 */
	@Override
	public void register(int id, Class<? extends Task> taskClass) {
		typeById.put(id, taskClass);
		idByType.put(taskClass, id);
	}

	@Override
	public Class<? extends Task> getTaskClass(int taskId) {
		return typeById.get(taskId);
	}

	/**
	 * The class must be registered: a missing entry is null, and unboxing it to int throws
	 * NullPointerException.
	 */
	@Override
	public int getTypeId(Class<? extends Task> taskClass) {
		return idByType.get(taskClass);
	}

}
