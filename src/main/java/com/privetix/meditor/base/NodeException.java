/*
 * Checked exception that stores just the given message text for callers.
 */
package com.privetix.meditor.base;

/**
 * 分镜头中某个镜头(Node)异常
 *
 */
public class NodeException extends Exception {
	private static final long serialVersionUID = 1L;
	public NodeException(String name){
		super(name);
	}
}
