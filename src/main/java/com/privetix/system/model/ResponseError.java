/*
 * Immutable record of a failed response: an int code alongside the Throwable, message and detail,
 * all fixed by the constructor.
 */
package com.privetix.system.model;

/**
 * 应答错误
 */

public class ResponseError {
    private int code;
    private Throwable error;
    private String message;
    private String detail;

    public int getCode() {
        return code;
    }

    public Throwable getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Arguments go code first, then error, message and detail; none are checked.
     */
    public ResponseError(int code, Throwable error, String message, String detail) {
        this.code = code;
        this.error = error;
        this.message = message;
        this.detail = detail;
    }
}
