/*
 * Bus event that carries the result of an authorization step. It always holds a success flag, and
 * the longer constructor also sets a message, a result code and an Intent.
 */
package com.privetix.paidashicore.recorder.application.event;

import android.content.Intent;

import com.privetix.framework.mvc.core.BaseRequest;

public class AuthEvent extends BaseRequest {

    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";

    private int resultCode;
    private Intent data;
    private String message;
    private boolean success;

    /**
     * This constructor leaves message and data null and resultCode at 0.
     */
    public AuthEvent(String type, boolean success) {
        super(type);
        this.success = success;
    }

    public AuthEvent(String type, boolean success, String message, int resultCode, Intent data) {
        super(type);
        this.message = message;
        this.resultCode = resultCode;
        this.data = data;
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Returns the Intent that was passed as data to the longer constructor.
     */
    public Intent getIntent() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
