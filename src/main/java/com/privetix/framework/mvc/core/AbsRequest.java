package com.privetix.framework.mvc.core;

import com.privetix.framework.mvc.MvcEventBus;

import de.greenrobot.event.EventBusException;

public abstract class AbsRequest extends BaseRequest {

    RequestTask task;
    RequestHandler handler;
    // A request that is only posted (not executed) is handled on the posting thread.
    ThreadMode threadMode = ThreadMode.sameThread;
    ResponseCallback callback;

    public AbsRequest(){
        this(null);
    }

    public AbsRequest(String type){
        this(type,null);
    }

    public AbsRequest(String type,Object tag){
        super(type,tag);
    }

    public boolean isCacheable(){
        return false;
    }

    /**
     * Stops in-flight bus delivery first, then the task. task is set only when a routed task
     * attaches; until then only bus delivery is stopped.
     */
    public void cancel(){
        try {
            MvcEventBus.cancelDelivery(this);
        } catch (EventBusException e) {
            e.printStackTrace();
        }

        // Only a RUNNING task is cancelled. A task that has already finished keeps its final
        // state.
        if(task!=null && task.response!=null && task.response.state.equals(State.RUNNING)){
            task.cancel(true);
        }
    }

}
