/*
 * Declares a sharing service that turns lists of share parameters into task queues. Tasks are
 * either appended to a given queue or started at once, and callers can later fetch a queue by id,
 * remove it or retry it.
 */
package com.privetix.system.api;

import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.system.beans.task.shareTask.ShareTaskParameters;

import java.util.ArrayList;

/**
 * 分享接口，提供统一的分享api
 *
 */
public interface IShare {
	/**
	 * 向队列中添加多个任务
	 * @param queue
	 * @param shareTaskParametersArr
	 */
	public ITaskQueue addItem(ITaskQueue queue, final ArrayList<ShareTaskParameters> shareTaskParametersArr);
	
	/**
	 * 立即进行分享
	 * @param shareTaskParametersArr
	 */
	public ITaskQueue share(final ArrayList<ShareTaskParameters> shareTaskParametersArr);
	
	public void remove(ITaskQueue shareTask);
	
	/**
	 * methodId is varargs, so callers may pass no ids at all.
	 */
	public void retry(ITaskQueue shareTask, int... methodId);
	
	/**
	 * 初始化部分基本配置
	 */
	public void init();
	
	/**
	 * 获取对应的分享任务
	 */
	ITaskQueue getTask(String taskId);
}
