/*
 * Request lifecycle: NEW at construction, RUNNING when dispatched, then SUCCESS, CANCEL or FAIL;
 * each is-method is a plain identity check.
 */
package com.privetix.framework.mvc.core;

/**
 * 这是请求的基本状态
 */
public enum State {
    NEW,
    RUNNING,
    SUCCESS,
    CANCEL,
    FAIL;

    public boolean isNew(){
        return this==NEW;
    }

    public boolean isRunning(){
        return this==RUNNING;
    }

    public boolean isFailed(){
        return this==FAIL;
    }

    public boolean isCanceled(){
        return this==CANCEL;
    }

    public boolean isSuccess(){
        return this==SUCCESS;
    }
}
