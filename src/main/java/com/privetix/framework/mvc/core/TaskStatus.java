/*
 * Lifecycle states of a command's Response: NEW when created, RUNNING once executed, then SUCCESS,
 * FAIL or CANCEL as the command reports.
 */
package com.privetix.framework.mvc.core;

public enum TaskStatus {
	/**
	 * 刚刚建立
	 */
	NEW,
	/**
	 * 运行中
	 */
	RUNNING,
	/**
	 * 成功
	 */
	SUCCESS,
	/**
	 * 取消
	 */
	CANCEL,
	/**
	 * 失败
	 */
	FAIL;

	public boolean isNew() {
		return this == NEW;
	}

	public boolean isRunning() {
		return this == RUNNING;
	}

	public boolean isFail() {
		return this == FAIL;
	}

	public boolean isCanceled() {
		return this == CANCEL;
	}

	public boolean isSuccess() {
		return this == SUCCESS;
	}

}
