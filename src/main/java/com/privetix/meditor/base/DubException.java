/*
 * Checked exception whose only content is the message passed in.
 */
package com.privetix.meditor.base;

/**
 * 配音信息异常
 *
 */
public class DubException extends Exception {
	private static final long serialVersionUID = 1L;
	public DubException(String name){
		super(name);
	}
}
