/*
 * Request that carries one Runnable for a runner handler to execute.
 */
package com.privetix.framework.mvc.request;

import com.privetix.framework.mvc.core.AbsRequest;

public class RunnerRequest extends AbsRequest{
	public Runnable runnable;
	
	public RunnerRequest(Runnable run){
		this.runnable = run;
	}

}
