/*
 * Chooses which CommandExecutor event method, and so which thread, runs a request's command.
 */
package com.privetix.framework.mvc.core;

public enum ExecuteType {
	sameThread, mainThread, backgroundThrad,asyncThread
}
