package com.privetix.system.event;

/**
 * Login failure; the three fields carry the arguments INetWorkTaskListener.onFail received.
 */
public class LoginFailEvent{
    public Throwable getErrror() {return errror;}
    private Throwable errror;
    public String getServerCode() {return serverCode;}
    private String serverCode;
    public String getMsg() {return msg;}
    private String msg;

    public LoginFailEvent(Throwable errror, String serverCode, String msg) {
        this.errror = errror;
        this.serverCode = serverCode;
        this.msg = msg;
    }
}
