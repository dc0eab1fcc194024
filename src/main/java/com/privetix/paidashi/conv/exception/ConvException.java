/*
 * Unchecked exception carrying only a detail message, so callers need not declare it.
 */
package com.privetix.paidashi.conv.exception;

public class ConvException extends RuntimeException {
	private static final long serialVersionUID = 162888862018358859L;

	public ConvException(String detailMessage) {
		super(detailMessage);
	}
}
