package com.privetix.system.event;

/**
 * Registration failure, carrying the same error, server code and message as onFail.
 */
public class RegisterFailEvent{
    public Throwable getErrror() {return errror;}
    private Throwable errror;
    public String getServerCode() {return serverCode;}
    private String serverCode;
    public String getMsg() {return msg;}
    private String msg;

    public RegisterFailEvent(Throwable errror, String serverCode, String msg) {
        this.errror = errror;
        this.serverCode = serverCode;
        this.msg = msg;
    }
}
