package com.privetix.framework.tools.taskqueue;

/**
 * 属性变化监听(包括消息过滤接口)
 */
public interface TaskListener<T extends Task> {

	/**
	 * 暂停回调
	 * @param task
	 */
	void onPause(T task);

	/**
	 * 取消回调
	 * @param task
	 */
	void onCancel(T task);

	void onReady(T task);

	/**
	 * 开始回调
	 * @param task
	 */
	void onStart(T task);

	/**
	 * 恢复回调
	 * @param task
	 */
	void onResume(T task);

	/**
	 * 停止回调
	 * @param task
	 */
	void onStop(T task);

	void onChanged(T task);

	/**
	 * 进度变化回调
	 * @param task
	 * @param progress
	 */
	void onProgress(T task, int progress);

	/**
	 * 完成回调
	 * @param task
	 * @param obj
	 */
	void onComplete(T task, Object obj);

	/**
	 * code and message receive the code and message arguments passed to AbsTask.doFail.
	 */
	void onError(T task, Throwable error, String code, String message);

	/**
	 * child任务加入回调
	 * @param task
	 * @param childrenTasks
	 */
	void onChildrenAdded(T task, T[] childrenTasks);

	/**
	 * 消息过滤器(消息直接收发父子关系前,可通过过滤,取消消息发送)
	 * @param src 消息来源
	 * @param dest 消息目标
	 * @param message 消息内容
	 * @return true:拦截消息;false:不拦截消息
	 */
	boolean filterMessage(T src, T dest, Object message);
}
