/*
 * Defines a checked exception, so every method that throws it must declare it and callers must
 * catch or rethrow it.
 */
package com.privetix.framework.exception;

/**
 * 网络无效异常
 */
public class NetworkInvaliableException extends Exception {

    private static final long serialVersionUID = -8151502139335285785L;

    public NetworkInvaliableException(){
        super();
    }

    public NetworkInvaliableException(String message){
        super(message);
    }
}
