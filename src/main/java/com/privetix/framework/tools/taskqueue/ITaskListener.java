package com.privetix.framework.tools.taskqueue;

/**
 * <p>事件监听接口
 * <p>通过不同事件进行对象间传递的消息都统一在 TaskQueue 中传递循环, 即收到事件的时候, 只有 TaskQueue 能强制转换 event。
 */
public interface ITaskListener<T extends ITask>{
	public void onProgress(T task, int progress);

	public void onSuccess(T task, Object object);
	
	/**
	 * strCode and strInfo carry an error code and message alongside the throwable.
	 */
	public void onFail(T task, Throwable e, String strCode, String strInfo);

	public void onPause(T task);

	public void onResume(T task);

	public void onStart(T task);

	public void onStop(T task);
	
	public void onSizeChange(T task);
	
	public void onDepend(T task, T[] dpt);
	
	/**
	 * Sent when a task is skipped rather than run. See the ignore statuses in ITask.
	 */
	public void onIgnore(T task);
	
	/**
	 * 子item触发的事件, 只会被 TaskQueue 收到<br>
	 * 
	 * @param task 表当前处理事件事件
	 * @param dispatcher 代表所处的bundle
	 * @param event 事件
	 * @return 如果没有处理则返回false, 否则返回true
	 */
	public boolean onEvent(T task, T dispatcher, Object event);
	
	/**
	 * 重试
	 */
	public void onRetry(T task);
}
