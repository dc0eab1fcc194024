package com.privetix.system.event;

/**
 * Posted after a registration succeeded and the new account is logged in.
 */
public class RegistedEvent{
    public String getMsg() {return msg;}
    private String msg;

    public RegistedEvent(String msg) {
        this.msg = msg;
    }
}
