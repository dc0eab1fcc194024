/*
 * Immutable carrier for a failure: the thrown error plus a message and a detail string, all set
 * once in the constructor with no null checks.
 */
package com.privetix.system.model;

/**
 * 错误细节
 */

public class ErrorDetail {
    private Throwable error;
    private String message;
    private String detail;

    public Throwable getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public ErrorDetail(Throwable error, String message, String detail) {
        this.error = error;
        this.message = message;
        this.detail = detail;
    }
}
