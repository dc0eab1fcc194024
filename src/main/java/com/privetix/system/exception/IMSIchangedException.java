/*
 * Checked exception, so callers must catch or declare it; built with or without a message.
 */
package com.privetix.system.exception;

public class IMSIchangedException extends Exception{
	private static final long serialVersionUID = -7295559091591956817L;
	public IMSIchangedException() {
	}
	public IMSIchangedException(String detailMessage) {
		super(detailMessage);
	}
}
