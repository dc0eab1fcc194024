/*
 * Maps integer task types to ITask classes and back, filled through setTaskMap.
 */
package com.privetix.framework.tools.taskqueue;

public interface ITaskConfig {
	int getTaskType(Class<? extends ITask> taskClass);
	Class<? extends ITask> getTaskClass(int type);
	void setTaskMap(int type, Class<? extends ITask> taskClass);
}
