package com.privetix.framework.mvc.core;

/**
 * One Response per execution, starting as NEW; a dispatch queued from another thread carries a
 * copy of it. The request getters need command, which preExecute sets.
 */
public class Response {
	AbsCommand command;
	Object data;
	TaskStatus mTaskStatus;
	int progress = 0;

	public Response(Object data) {
		this.data = data;
		mTaskStatus = TaskStatus.NEW;
	}

	public Response() {
		this(null);
	}

	public TaskStatus getStatus() {
		return mTaskStatus;
	}

	public int getProgress() {
		return progress;
	}

	public Object getData() {
		return data;
	}
	
	public AbsRequest getRequet() {
		return command.mRequest;
	}
	
	public String getRequestType() {
		return command.mRequest.getType();
	}
}
