package com.privetix.system.event;

/**
 * Posted when a login through an external platform fails; error, serverCode and msg mirror
 * INetWorkTaskListener.onFail.
 */
public class LoginFail3rdEvent{
    public int getPlatform() {return platform;}
    private int platform;
    public Throwable getError() {return error;}
    private Throwable error;
    public String getServerCode() {return serverCode;}
    private String serverCode;
    public String getMsg() {return msg;}
    private String msg;

    /**
     * serverCode may be an empty string.
     */
    public LoginFail3rdEvent(int platform, Throwable error, String serverCode, String msg) {
        this.platform = platform;
        this.error = error;
        this.serverCode = serverCode;
        this.msg = msg;
    }
}
