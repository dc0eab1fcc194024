/*
 * Checked exception carrying only a message string, with no cause attached.
 */
package com.privetix.meditor.base;

/**
 * 分镜头内部某个特效异常
 *
 */
public class EffectException extends Exception {
	private static final long serialVersionUID = 1L;
	public EffectException(String name){
		super(name);
	}
}
