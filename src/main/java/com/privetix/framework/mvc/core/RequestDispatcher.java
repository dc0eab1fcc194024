/*
 * Wraps a greenrobot EventBus built to rethrow subscriber exceptions, and turns execute calls into
 * posts of requests that are already configured.
 */
package com.privetix.framework.mvc.core;

import android.os.Looper;

import com.privetix.framework.mvc.request.RunnerRequest;

import de.greenrobot.event.EventBus;

public class RequestDispatcher {

    private EventBus bus;

    public RequestDispatcher(){
        bus = EventBus.builder().throwSubscriberException(true).build();
    }

    public void post(Object event){
        bus.post(event);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }


    /**
     * The reply looper is picked in this order: the given looper, else the caller's own looper,
     * else none. With none, results are delivered on whichever thread calls deliver. The fields
     * are set before post because the router reads threadMode while the post is in progress.
     */
    public void execute(AbsRequest request,ResponseCallback callback,ThreadMode threadMode,Looper looper){
        request.callback = callback;
        request.threadMode = threadMode;

        if(looper != null){
            request.handler = new RequestHandler(looper);
        }else if(Looper.myLooper() != null){
            request.handler = new RequestHandler(Looper.myLooper());
        }
        post(request);
    }

    public void register(Object listener){
        bus.register(listener);
    }

    public void unregister(Object object){
        bus.unregister(object);
    }

    public void cancelDelivery(Object event){
        bus.cancelEventDelivery(event);
    }

    public void registerSticky(Object object){
        bus.registerSticky(object);
    }

    /**
     * 分发任务
     */
    public AbsRequest runTask(Runnable r){
        return runTask(r,ThreadMode.sameThread);
    }

    /**
     * Wraps r in a RunnerRequest and executes it with no callback; the returned request is the
     * handle for cancel().
     */
    public AbsRequest runTask(Runnable r,ThreadMode threadMode){
        RunnerRequest runnerRequest = new RunnerRequest(r);
        execute(runnerRequest,null,threadMode,null);
        return runnerRequest;
    }

}
