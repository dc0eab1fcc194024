/*
 * Immutable triple of a Throwable, a message and a detail string, fixed at construction; there are
 * no setters and nulls pass through unchecked.
 */
package com.privetix.system.model;

/**
 * 错误信息
 */

public class ErrorInfo {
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

    public ErrorInfo(Throwable error, String message, String detail) {
        this.error = error;
        this.message = message;
        this.detail = detail;
    }
}
