/*
 * Carries a failed registration's error, server code and message, matching
 * INetWorkTaskListener.onFail's parameters; all are set once in the constructor and only read
 * through getters.
 */
package com.privetix.system.event;

public class RegisterFailEvent{
    public Throwable getError() {return error;}
    private Throwable error;
    public String getServerCode() {return serverCode;}
    private String serverCode;
    public String getMsg() {return msg;}
    private String msg;

    public RegisterFailEvent(Throwable error, String serverCode, String msg) {
        this.error = error;
        this.serverCode = serverCode;
        this.msg = msg;
    }
}
