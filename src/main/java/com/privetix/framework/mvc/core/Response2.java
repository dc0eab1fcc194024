/*
 * Holds a request's outcome: the state starts as NEW and progress as 0, and the task link set by
 * attach leads to the request.
 */
package com.privetix.framework.mvc.core;

/**
 *   默认请求的状态为新建
 *   设置一些默认参数
 */
public class Response2 {
    RequestTask task;
    int progress = 0;
    Object result;
    State state;

    public Response2(Object result){
        this.result = result;
        state = State.NEW;
    }

    public Response2(){
        this(null);
    }

    public State getState(){
        return state;
    }

    public int getProgress(){
        return progress;
    }

    public Object getResult(){
        return result;
    }

    public AbsRequest getRequest(){
        return task.request;
    }

    public String getRequestType(){
        return task.request.getType();
    }
}
