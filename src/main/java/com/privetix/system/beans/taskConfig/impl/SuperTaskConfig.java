/*
 * Registers which class the task framework uses for each integer type code: 100 maps to the task
 * queue, and 1, 2 and 3 map to the Facebook, Twitter and YouTube share tasks. The map stays empty
 * until init is called, which TaskConfigModule does before handing the object out.
 */
package com.privetix.system.beans.taskConfig.impl;

import com.privetix.framework.tools.taskqueue.abs.AbsTaskConfig;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

public class SuperTaskConfig extends AbsTaskConfig {
	
	private static final int TYPE_QUEUE = 100;
	private static final int TYPE_SHARETASK_FACEBOOK = 1;
	private static final int TYPE_SHARETASK_TWITTER = 2;
	private static final int TYPE_SHARETASK_YOUTUBE = 3;

	/**
	 * The same codes appear in TestTaskConfig, so a task type keeps its code whichever config is
	 * in use.
	 */
	public void init(){
		setTaskMap(TYPE_QUEUE, TaskQueue.class);
		setTaskMap(TYPE_SHARETASK_FACEBOOK, GoplayFacebookShareTask.class);
		setTaskMap(TYPE_SHARETASK_TWITTER, GoplayTwitterShareTask.class);
		setTaskMap(TYPE_SHARETASK_YOUTUBE, GoplayYoutubeShareTask.class);
	}

}
