/*
 * Declares a command contract: start, cancel, wait for completion, report progress.
 */
package com.privetix.paidashi.conv;

/**
 * ICommand: 命令接口
 * 
 */
public interface ICommand {

	void startCommand();
	void cancelCommand();
	void waitForCompleted();
	
	float getProgress(); 
	
}
