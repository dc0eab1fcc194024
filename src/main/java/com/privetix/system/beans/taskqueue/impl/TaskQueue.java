/*
 * Runs a task queue that can write itself to SQLite and rebuild itself later. save stores one row
 * per task, each task's dependency ids and the queue's own parameters. restore reads them back,
 * rebuilds each task by class name through ReflectiveTaskBuilder and re-links dependencies by id.
 * Task rows are keyed by the queue's taskId, and the parameter row by getTaskKey plus the id.
 * Builder creates queues and gives them a freshly generated id when none is set.
 */
package com.privetix.system.beans.taskqueue.impl;

import android.content.Context;
import android.util.Log;

import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskInfo;
import com.privetix.framework.tools.taskqueue.TaskRegistry;
import com.privetix.framework.tools.taskqueue.abs.AbsTaskQueue;
import com.privetix.framework.tools.taskqueue.factory.ReflectiveTaskBuilder;
import com.privetix.framework.tools.taskqueue.idgen.IdGenerator;
import com.privetix.system.beans.taskqueue.di2.GoplayTaskQueueModule;
import com.privetix.system.beans.task.TaskDbHelper;
import com.privetix.system.beans.taskqueue.TaskQueueFactory;
import com.privetix.system.beans.taskqueue.component.DaggerTaskQueueComponent;
import com.privetix.system.beans.taskqueue.component.TaskQueueComponent;
import com.privetix.system.beans.taskqueue.storage.TaskQueueDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 增加任务存储功能的任务队列
 * 
 */
public class TaskQueue extends AbsTaskQueue
{
	@Inject
	TaskRegistry idResolver;
	private TaskQueueComponent storage = DaggerTaskQueueComponent.builder().setNetModule(new GoplayTaskQueueModule()).build();
	private ReflectiveTaskBuilder taskFactory;

	/**
	 * Enables saving on change by default; restore turns it off only while it reloads.
	 */
	protected TaskQueue() {
		super();
		
		taskFactory = new ReflectiveTaskBuilder(idResolver);
		saveOnChange = true;
	}

	protected TaskQueue(Context ctx, int id) {
		this();
		
		// With no idResolver, the type id passed to init falls back to 0.
		init(ctx, idResolver == null ? 0 : idResolver.getTypeId(getClass()) , id, "TaskQueue");
	}

	protected TaskQueue(Context ctx) {
		// Draws a new queue id from IdGenerator for the given context.
		this(ctx, IdGenerator.nextId(ctx));
	}

	protected List<Object> notifyParentChanged() {
		return null;
	}

	/**
	 * Returns the queue's own parameters to store on save; the base queue has none and passes
	 * null.
	 */
	protected Map<String, String> getParams() {
		return null;
	}

	/**
	 * Receives the stored parameters on restore; the base queue ignores them.
	 */
	protected void applyParams(Map<String, String> parameters) {
		return;
	}

	@Override
	public void restore() {
		// Parameters are applied before any task is reloaded.
		applyParams(new TaskDbHelper(getContext()).getTaskParameter(getTaskKey(), getId()));

		boolean oldValue = saveOnChange;
		// Keeps addTask from saving the queue again for every restored task; the earlier setting
		// is put back at the end.
		saveOnChange = false;
		// loadTasks gives null when the database or table cannot be read, and an empty list when
		// the table held no rows.
		ArrayList<TaskInfo> infos = new TaskQueueDbHelper(getContext()).loadTasks(taskId);
		if (infos != null) {
			for (TaskInfo info : infos) {
				Task creator = taskFactory.setId(info.taskId)
						.setTag(info.label)
						.setType(info.type)
						.setClassName(info.className)
						.build(getContext());
				// Rows whose task cannot be rebuilt are skipped, together with their dependencies.
				if (creator != null) {
					creator.setState(info.status);
					ArrayList<Integer> depends = new TaskQueueDbHelper(getContext()).loadDepends(info.taskId);
					if (depends != null) {
						for (int id : depends) {
							// The listed dependencies must already be in this queue for getTaskById
							// to resolve them.
							creator.addDependencies(new Task[] { getTaskById(id) });
						}
					}
					addTask(creator, info.weight, true);

					// The task restores its own state only after it has joined the queue.
					creator.restore();
				}
			}
		}
		saveOnChange = oldValue;
	}

	@Override
	public void save() {
		Log.d("~~~~TaskQueue", "saveParameterToLocal() start");

		// Dropping the table first leaves only the tasks now in the queue; insertTask recreates it
		// on the first insert, so a queue with no tasks leaves no table.
		new TaskQueueDbHelper(getContext()).dropTaskTable(taskId);

		for (Task task : tasks) {
			TaskInfo info = new TaskInfo();
			info.taskId = task.getId();
			info.label = task.getTag();
			info.status = task.getState();
			info.weight = task.getWeight();
			info.type = task.getType();
			info.className = task.getClass().getName();

			new TaskQueueDbHelper(getContext()).insertTask(taskId, info);
			// Dependency tables are written only for tasks that have dependencies.
			if (task.getDependencies().size() > 0) {
				saveDependencies(task.getId(), task.getDependencies());
			}

		}

		Map<String, String> params = getParams();
		new TaskDbHelper(getContext()).saveTaskParameters(getTaskKey(), getId(), params);
	}

	@Override
	public void deleteSaved() {
		// Each task clears its own saved data and dependency table before the queue's task table
		// and parameter row are removed.
		for (Task task : tasks) {
			task.deleteSaved();

			new TaskQueueDbHelper(getContext()).dropDependsTable(task.getId());
		}

		new TaskQueueDbHelper(getContext()).dropTaskTable(taskId);
		new TaskDbHelper(getContext()).deleteTaskParameter(getTaskKey(), getId());
	}

	@Override
	public void onDestroy() {
		for (Task task : tasks) {
			task.onDestroy();
		}
	}

	@Override
	protected void onSubtasksChanged(Task task, Task[] changed) {
		super.onSubtasksChanged(task, changed);
		// Any change to a task's subtasks rewrites that task's dependency table in full.
		saveDependencies(task.getId(), task.getDependencies());
	}

	private void saveDependencies(int taskId, ArrayList<Task> deps) {
		// Old rows go first so the table then matches deps exactly; insertDepend recreates the
		// table and skips ids already present.
		new TaskQueueDbHelper(getContext()).dropDependsTable(taskId);

		for (Task dep : deps) {
			new TaskQueueDbHelper(getContext()).insertDepend(taskId, dep.getId());
		}
	}

	/**
	 * Storage key: the type when it is positive, else the class name with dots replaced by
	 * underscores, so "a.b.Queue" becomes "a_b_Queue".
	 */
	private String getTaskKey() {
		return getType() > 0 ? String.valueOf(getType()) : getClass().getName().replace(".", "_");
	}
	
	/**
	 * Set values persist until create runs, which clears them; a queueId of 0 or below means a
	 * freshly generated id.
	 */
	public static class Builder implements TaskQueueFactory {
		private int queueId = 0;
		private String tableName;

		public TaskQueue create(Context ctx) {
			TaskQueue queue;
			if (queueId <= 0)
				queue = new TaskQueue(ctx);
			else
				queue = new TaskQueue(ctx, queueId);
			// Runs init again with the same type and id but the builder's table name, which is
			// null when none was set.
			queue.init(ctx, queue.taskType, queue.taskId, tableName);
			
			reset();
			return queue;
		}

		private Builder reset() {
			queueId = 0;
			tableName = null;
			return this;
		}

		public Builder setQueueId2(int id) {
			this.queueId = id;
			return this;
		}

		public Builder setTableName2(String tableName) {
			this.tableName = tableName;

			return this;
		}

		/**
		 * The interface setters delegate to the Builder-typed versions.
		 */
		@Override
		public TaskQueueFactory setQueueId(int id) {
			return setQueueId2(id);
		}

		@Override
		public TaskQueueFactory setTableName(String name) {
			return setTableName2(name);
		}

		@Override
		public ITaskQueue build(Context ctx) {
			return create(ctx);
		}
	};
}
