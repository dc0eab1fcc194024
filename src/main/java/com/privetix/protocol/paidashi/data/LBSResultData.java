/*
 * Holds the status, message and code of a result; the values are fixed at construction and read
 * back through the getters.
 */
package com.privetix.protocol.paidashi.data;

public class LBSResultData {
    private int mStatus;
    private String mMessage;
    private int mCode = 0;

    public int getStatus() {
        return mStatus;
    }


    public String getMessage() {
        return mMessage;
    }

    public int getCode() {
        return mCode;
    }

    public LBSResultData(int status, int code, String msg) {
        mStatus = status;
        mMessage = msg;
        mCode = code;
    }

    /**
     * Leaves mCode at its default of 0, so for status 1 and message ok, toString gives status: 1,
     * code: 0, msg: ok.
     */
    public LBSResultData(int status, String msg) {
        mStatus = status;
        mMessage = msg;
    }

    public void setData(Object data) {
    }

    @Override
    public String toString() {
        return "status: " + mStatus + ", code: " + mCode + ", msg: " + mMessage;
    }

}
