/*
 * Receives each Response a command dispatches, including progress updates and the final status.
 */
package com.privetix.framework.mvc.core;

public interface ICommandResponseListener {
	void onCommandResponse(Response pResponse);
}
