/*
 * Two-way lookup between integer type ids and Task classes, filled through register.
 */
package com.privetix.framework.tools.taskqueue;

public abstract interface TaskRegistry {

	public abstract int getTypeId(Class<? extends Task> task);

	public abstract Class<? extends Task> getTaskClass(int type);

	public abstract void register(int type, Class<? extends Task> clazz);

}
