/*
 * Fills the same type-code map as SuperTaskConfig, with 100 for the task queue and 1, 2 and 3 for
 * share tasks, but maps the three share codes to the test share-task classes. Swapping the config
 * module therefore swaps the implementations without changing any code.
 */
package com.privetix.system.beans.taskConfig.impl;

import com.privetix.framework.tools.taskqueue.abs.AbsTaskConfig;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

public class TestTaskConfig extends AbsTaskConfig {
	

	private static final int TYPE_QUEUE = 100;
	private static final int TYPE_SHARETASK_FACEBOOK = 1;
	private static final int TYPE_SHARETASK_TWITTER = 2;
	private static final int TYPE_SHARETASK_YOUTUBE = 3;

	/**
	 * Has no effect until called; TestTaskConfigModule calls it right after construction.
	 */
	public void init(){
		setTaskMap(TYPE_QUEUE, TaskQueue.class);
		setTaskMap(TYPE_SHARETASK_FACEBOOK, TestFacebookShareTask.class);
		setTaskMap(TYPE_SHARETASK_TWITTER, TestTwitterShareTask.class);
		setTaskMap(TYPE_SHARETASK_YOUTUBE, TestYoutubeShareTask.class);
	}

}
