/*
 * Unchecked exception for the media package: extending RuntimeException means callers need no
 * throws clause, and its constructors mirror the standard message and cause forms.
 */
package com.privetix.paidashi.media;

public class MediaLibrayException extends RuntimeException {

	private static final long serialVersionUID = 572948245128147027L;

	public MediaLibrayException() {
	}

	public MediaLibrayException(String detailMessage) {
		super(detailMessage);
	}

	public MediaLibrayException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public MediaLibrayException(Throwable throwable) {
		super(throwable);
	}
}
