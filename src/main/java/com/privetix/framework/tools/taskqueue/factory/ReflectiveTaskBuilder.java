/*
 * Creates Task instances by reflection from values set through chained setters, then clears those
 * values so each build starts fresh. The type is looked up in the registry first; if that yields
 * nothing, the class name is loaded instead. Either way the new task receives init with the
 * context, type, id and tag.
 */
package com.privetix.framework.tools.taskqueue.factory;

import android.content.Context;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskBuilder;
import com.privetix.framework.tools.taskqueue.TaskRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveTaskBuilder implements TaskBuilder {
	/**
	 * Zero means no type; build consults the registry only for types above zero.
	 */
	private int type = 0;
	private TaskRegistry registry;
	private String className;
	private String tag;
	private int id;

	public ReflectiveTaskBuilder(TaskRegistry registry) {
		super();

		this.registry = registry;

	}

	/**
	 * Tries the registry class for the type first, then the named class; returns null if both fail,
	 * since every reflection error is only logged.
	 */
	@Override
	public com.privetix.framework.tools.taskqueue.Task build(Context context) {

		Task result = null;
		// Types of zero or below skip the registry.
		if (type > 0 && null != registry) {
			Class<? extends Task> resultClass = registry.getTaskClass(type);
			if (resultClass != null) {
				try {
					Constructor<? extends Task> constructor = resultClass
							.getDeclaredConstructor();
					// setAccessible lets a private no-argument constructor be used.
					constructor.setAccessible(true);
					result = constructor.newInstance();
					result.init(context, type, id, tag);
					// Reset before this early return, since the reset at the end is skipped.
					reset();
					return result;
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

			}
		}

		// Reached when the type was unset, unregistered or failed to instantiate; for example
		// setType(3).setId(7) with no class for 3 but a class name set builds that class with
		// init(context, 3, 7, null).
		if (result == null && className != null) {
			try {
				Class<?> resultClass = Class.forName(className);
				if (resultClass != null) {

					Constructor<?> constructor = resultClass
							.getDeclaredConstructor();
					constructor.setAccessible(true);
					result = (Task) constructor.newInstance();
					result.init(context, type, id, tag);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		// Reset even when both attempts failed, so values never carry into the next build.
		reset();
		return result;
	}

	private TaskBuilder reset() {
		id = 0;
		tag = null;
		type = 0;
		className = null;
		return this;
	}

	@Override
	public TaskBuilder setId(int value) {
		id = value;
		return this;
	}

	@Override
	public TaskBuilder setTag(String value) {
		tag = value;
		return this;
	}

	@Override
	public TaskBuilder setType(int type) {
		this.type = type;
		return this;
	}

	@Override
	public TaskBuilder setClassName(String name) {
		className = name;
		return this;
	}

}
