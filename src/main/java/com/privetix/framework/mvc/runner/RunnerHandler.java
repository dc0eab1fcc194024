/*
 * Runs the RunnerRequest's Runnable synchronously, then calls complete; an exception from it skips
 * complete.
 */
package com.privetix.framework.mvc.runner;

import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.framework.mvc.request.RunnerRequest;

public class RunnerHandler extends RequestTask{

	@Override
	public void execute() {
		((RunnerRequest)request).runnable.run();
		this.complete();
	}

}
