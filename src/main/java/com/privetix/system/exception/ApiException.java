/*
 * Checked exception with an optional detail message; callers must catch or declare it.
 */
package com.privetix.system.exception;

/**
 * Api异常
 */
public class ApiException extends Exception {
    private static final long serialVersionUID = -7295559091591956817L;

    public ApiException() {
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
