/*
 * Command registered for RunnerRequest: runs its runnable on the executing thread, then reports
 * success.
 */
package com.privetix.framework.mvc.command;

import com.privetix.framework.mvc.core.AbsCommand;
import com.privetix.framework.mvc.request.RunnerRequest;

public class RunnerCommand extends AbsCommand {
	
	@Override
	public void execute() {
		RunnerRequest request = null;
		request = (RunnerRequest) mRequest;
		request.runnable.run();
		success();
	}

}
