/*
 * Pairs a status code with a message; two negative constants name the none and unknown codes.
 */
package com.privetix.paidashi.domain;

public class StatusResult {
	public String message;
	public int code;

	public static final int CODE_NONE = -1;
	public static final int CODE_UNKNOWN = -100;

	public StatusResult(int code, String message) {
		this.message = message;
		this.code = code;
	}
}
