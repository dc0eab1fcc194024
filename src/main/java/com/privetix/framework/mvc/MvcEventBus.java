/*
 * Static facade over one shared RequestDispatcher, so all callers in the process use the same bus.
 * Plain events go straight through post, register and unregister. execute first records the
 * callback, thread mode and reply looper on the request, then posts it. runTask wraps a Runnable
 * in a request and returns that request so the caller can cancel it.
 */
package com.privetix.framework.mvc;

import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.RequestDispatcher;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.ThreadUtils;

/**
 * @机制： 每个视图接到到请求由EventBus发起执行任务
 * 每个视图保存有一个Handler对结果接收处理，最终由Handler处理结果。或自行处理
 */
public class MvcEventBus {

    private static final RequestDispatcher bus = new RequestDispatcher();

    //与Event行为一致 没有执行异步 主要用来接收可用消息响应而已
    public static void post(Object event){
        bus.post(event);
    }

    /**
     * Hands an EventPoster to ThreadUtils.runOnUiThread, so post runs wherever and whenever that
     * utility runs the Runnable, not inside this call.
     */
    public static void postAsync(Object event){
        ThreadUtils.runOnUiThread(new EventPoster(event));
    }

    //注册 也支持非粘性模式
    public static void register(Object event){
        bus.register(event);
    }

    //还有粘性模式
    public static void registerSticky(Object object){
        bus.registerSticky(object);
    }

    public synchronized static boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public static void unregister(Object object){
        bus.unregister(object);
    }

    public static void cancelDelivery(Object event){
        bus.cancelDelivery(event);
    }

    /**
     * Uses sameThread with no callback, so the task runs during the post and nothing receives its
     * responses.
     */
    public static void execute(AbsRequest request){
        bus.execute(request, null, ThreadMode.sameThread,null);
    }

    public static void execute(AbsRequest request, ResponseCallback callback){
        bus.execute(request, callback, ThreadMode.sameThread,null);
    }

    public static void execute(AbsRequest request, ResponseCallback callback,ThreadMode threadMode){
        bus.execute(request, callback, threadMode,null);
    }

    public static void execute(AbsRequest request,ResponseCallback callback,ThreadMode threadMode,Looper looper){
        bus.execute(request, callback, threadMode,looper);
    }

    public static AbsRequest runTask(Runnable r){
        return bus.runTask(r);
    }

    public static AbsRequest runTask(Runnable r,ThreadMode threadMode){
        return bus.runTask(r,threadMode);
    }
}
