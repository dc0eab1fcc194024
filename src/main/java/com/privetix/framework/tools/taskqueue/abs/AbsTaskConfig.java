/*
 * Keeps a two-way registry between integer task type codes and task classes, filled only by
 * setTaskMap.
 */
package com.privetix.framework.tools.taskqueue.abs;

import android.util.SparseArray;

import com.privetix.framework.tools.taskqueue.ITask;
import com.privetix.framework.tools.taskqueue.ITaskConfig;

import java.util.HashMap;

public abstract class AbsTaskConfig implements ITaskConfig {
	protected SparseArray<Class<? extends ITask>> map = new SparseArray<Class<? extends ITask>>();
	protected HashMap<Class<? extends ITask>, Integer> mapClass = new HashMap<Class<? extends ITask>, Integer>();

	@Override
	public void setTaskMap(int name, Class<? extends ITask> task) {
		map.put(name, task);
		// Registering a name again leaves its former class still mapped to that name here.
		mapClass.put(task, name);
	}

	@Override
	public Class<? extends ITask> getTaskClass(int name) {
		return map.get(name);
	}

	@Override
	public int getTaskType(Class<? extends ITask> task) {
		// Unboxing the Integer throws NullPointerException for a class never registered through
		// setTaskMap.
		return mapClass.get(task);
	}

}
