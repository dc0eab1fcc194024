/*
 * Groups share tasks into child queues nested under one root queue whose id is persisted.
 * createQueue builds a child from ShareParams, adds it to the root and starts the root, and
 * addTasks appends more tasks to an existing child. The root id is kept in the goplay_share_task
 * preferences so start can restore and resume an unfinished root after a restart. RootTaskListener
 * clears that id and the rootQueue field on completion. getQueue finds a child by the page URL of
 * its first task.
 */
package com.privetix.system.shareLogin;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.support.SharedPrefsUtil;
import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.idgen.IdGenerator;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareParams;
import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;
import com.privetix.system.di.NetworkQualifiers;
import com.privetix.system.managers.IShareTaskManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShareTaskManager implements IShareTaskManager {
	private static final String SHARE_PREF_NAME = "goplay_share_task";

	private static final String ROOT_TASK_ID_KEY = "root_task_id";

	@NetworkQualifiers.ShareQualifier
	@Inject
	ShareTaskBuilder normalShareTask;

	@NetworkQualifiers.TaskQualifier
	@Inject
	ShareTaskBuilder weiboShareTask;

	@NetworkQualifiers.CookieQualifier
	@Inject
	ShareTaskBuilder qqShareTask;

	@Inject
	@QualifierApplicationContext.applicatonContext
	Context appContext;

	/**
	 * Package-visible so RootTaskListener can delete and null it. Null means no root is active.
	 */
	ITaskQueue rootQueue;

	@Override
	public void start() {
		int rootTask = SharedPrefsUtil.getInt(appContext, SHARE_PREF_NAME, ROOT_TASK_ID_KEY, -1);
		// The -1 default and the -1 written on completion both fail this check, so only an
		// unfinished root is restored.
		if (rootTask > 0){
			createRootQueue(rootTask);
			rootQueue.restore();
			rootQueue.start();
		}
	}

	@Override
	public ITaskQueue getQueue(String pageId) {
		// Children are cast to ITaskQueue and matched by their first task's page URL, so an empty
		// child never matches.
		if(rootQueue != null && rootQueue.getTasks().size() > 0){
			for (Task task : rootQueue.getTasks()) {
				ITaskQueue taskQueue = (ITaskQueue) task;
				if (taskQueue.getTasks().size() > 0) {
					IShareTask task2 = (IShareTask) taskQueue.peekAt(0);
					String pageUrl = task2.getPageUrl();
					if (pageUrl.equals(pageId)) {
						return taskQueue;
					}
				}
			}
		}
		return null;
	}

	@Override
	public ITaskQueue addTasks(ITaskQueue queue, ArrayList<ShareParams> sparams) {
		addTasksToQueue(queue, sparams);
		if (rootQueue != null) {
			rootQueue.start();
		}
		return queue;
	}

	private ITaskQueue addTasksToQueue(ITaskQueue queue, ArrayList<ShareParams> sparams) {
		if (queue != null) {
			for (ShareParams params : sparams) {
				ShareTaskBuilder taskBuilder = null;
				int taskId = IdGenerator.nextId(appContext);
				// Platform codes 1, 4 and 8 select the three builders. Any other code adds no
				// task, but it has already consumed an id.
				switch (params.platform) {
				case 1:
					taskBuilder = normalShareTask;
					break;
				case 4:
					taskBuilder = weiboShareTask;
					break;

				case 8:
					taskBuilder = qqShareTask;
					break;

				default:
					break;
				}

				if (taskBuilder != null) {
					queue.addTask(taskBuilder.setId(taskId)
							.setVid(params.vid)
							.setPageUrl(params.pageUrl)
							.setPlatform(params.platform)
							.setDescription(params.description)
							.setTitle(params.title)
							.setContent(params.content)
							.setPicPath(params.picPath)
							.setToken(params.token)
							.create(appContext), 1.0f);
				}

			}
		}
		return queue;
	}

	@Override
	public ITaskQueue createQueue(ArrayList<ShareParams> sparams) {

		/* 创建新的任务队列 */
		ITaskQueue queue = new TaskQueue.Builder().create(appContext);
		queue.setConcurrentNum(0);

		/* 加入分享任务 */
		addTasksToQueue(queue, sparams);

		/* 为新队列设置监听器 */
		queue.setChildListener(new ShareTaskListener(this));

		/* 开始执行现在的根队列 */
		int rooTaskId = IdGenerator.nextId(appContext);
		// A new id is drawn each time, but createRootQueue ignores it when a root exists, so the
		// child joins the running root.
		createRootQueue(rooTaskId);
		rootQueue.addTask(queue, 1.0f);
		rootQueue.start();
		return queue;
	}

	private void createRootQueue(int rooTaskId) {
		if (rootQueue == null) {
			rootQueue = new TaskQueue.Builder().setQueueId2(rooTaskId).create(appContext);
			rootQueue.setConcurrentNum(0);
			// The id is persisted as soon as the root is created, so start can rebuild the same
			// root later.
			SharedPrefsUtil.putInt(appContext, SHARE_PREF_NAME, ROOT_TASK_ID_KEY, rooTaskId);
			rootQueue.setListener(new RootTaskListener(this));
			rootQueue.setChildListener(new TaskQueueListener(this));
		}
	}

	@Override
	public void retry(ITaskQueue queue, int... states) {
		if (rootQueue != null) {
			// Both retry and remove do nothing while no root exists.
			rootQueue.retryTask(queue,states);
		}
	}



	@Override
	public void remove(ITaskQueue queue) {
		if (rootQueue != null) {
			rootQueue.removeTask((Task) queue);
		}
	}

}
