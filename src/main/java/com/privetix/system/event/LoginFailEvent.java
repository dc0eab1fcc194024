/*
 * Carries a failed login's error, server code and message in the order INetWorkTaskListener.onFail
 * passes them.
 */
package com.privetix.system.event;

public class LoginFailEvent{
    public Throwable getError() {return error;}
    private Throwable error;
    public String getServerCode() {return serverCode;}
    private String serverCode;
    public String getMsg() {return msg;}
    private String msg;

    public LoginFailEvent(Throwable error, String serverCode, String msg) {
        this.error = error;
        this.serverCode = serverCode;
        this.msg = msg;
    }
}
