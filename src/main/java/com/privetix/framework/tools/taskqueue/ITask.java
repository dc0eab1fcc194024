/*
 * Contract for one task in a task queue, covering its status, listener, dependencies, start, stop,
 * pause and resume, parent queue, and saving and loading of its parameters. In the status codes,
 * bit 8 marks every idle state and bit 9 marks running. Bits 4 to 7 pick the kind of idle state,
 * and the lowest bits add a reason, so a status is idle when status & (1 << 8) is non-zero.
 */
package com.privetix.framework.tools.taskqueue;

import android.content.Context;

import java.util.ArrayList;

public interface ITask {
	// 待执行的状态
	public static final int STATUS_IDLE = 1 << 8;
	// 上次执行失败的状态
	public static final int STATUS_IDLE_FAIL = 1 << 8 | 1 << 4;
	/**
	 * 256 | 16 | 1 = 273: the failed state with a dependency as its reason.
	 */
	public static final int STATUS_IDLE_FAIL_BY_DEPEND = 1 << 8 | 1 << 4 | 1;
	// 被忽略的状态
	public static final int STATUS_IDLE_IGNORE = 1 << 8 | 1 << 5;
	public static final int STATUS_IDLE_IGNORE_ONBREAK = 1 << 8 | 1 << 5 | 1;
	// 因依赖项被忽略而被忽略
	public static final int STATUS_IDLE_IGNORE_BY_DEPEND = 1 << 8 | 1 << 5 | 2;
	// 等待运行的状态
	public static final int STATUS_IDLE_PENDING = 1 << 8 | 1 << 6;
	// 上次运行成功的状态
	public static final int STATUS_IDLE_SUCCESS = 1 << 8 | 1 << 7;
	// 正在运行的状态 
	public static final int STATUS_RUNNING = 1 << 9;
	
	/**
	 * Holds the same nine values as the constants above, in declaration order, written as
	 * literals, so it must be updated by hand whenever a status is added.
	 */
	public static final int[] STATUS_ALL = new int[]{
		// 待执行的状态
		1 << 8,
		// 上次执行失败的状态
		1 << 8 | 1 << 4,
		1 << 8 | 1 << 4 | 1,
		// 被忽略的状态
		1 << 8 | 1 << 5,
		1 << 8 | 1 << 5 | 1,
		1 << 8 | 1 << 5 | 2,
		// 等待运行的状态
		1 << 8 | 1 << 6,
		// 上次运行成功的状态
		1 << 8 | 1 << 7,
		// 正在运行的状态 
		1 << 9
	};

	public void setStatus(int status);

	public int getStatus();

	public <T extends ITask> void setListener(ITaskListener<T> listener);

	public void depend(ITask... depentTasks);
	
	public void start();

	public void stop();
	
	public void resume();
	
	public void pause();
	
	public boolean isPaused();
	
	public String getDescription();
	
	public int getProgress();

	public int getType();
	
	public int getId();
	
	public boolean isStarted();
	
	public float getWeight();
	
	public void setWeight(float weight);

	public ITaskQueue getParent();

	public void setParent(ITaskQueue parent);

	public boolean isHasParent();
	
	public void clearParameterFromLocal();
	
	public void clearDistFile();
	
	public void saveParameterToLocal();
	
	public void initParameterFromLocal();
	
	public void onCreat(Context context, int id, int type, String desc);
	
	/**
	 * 控制当前item的View显示或隐藏
	 * 
	 * @param isHide 是否隐藏
	 */
	public void setHide(boolean isHide);
	
	/**
	 * 派发事件
	 * 
	 * @param dispatcher 代表所处的bundle
	 * @param event 事件
	 */
	public void dispatchEvent(ITask dispatcher, Object event);
	
	public Context getContext();
	
	public ArrayList<ITask> getDepends();
	
	public ArrayList<ITask> getDependChildren();
}
