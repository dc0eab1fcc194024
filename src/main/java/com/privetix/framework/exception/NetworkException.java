package com.privetix.framework.exception;

/**
 * The failure handed to a task or request when no network is available.
 */
public class NetworkException extends NetworkInvaliableException {

    private static final long serialVersionUID = -2719403530478110953L;

    public NetworkException(String message) {
        super(message);
    }
}
