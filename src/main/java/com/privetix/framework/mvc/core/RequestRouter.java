/*
 * Singleton EventBus subscriber that maps each request class to a task class and runs that task
 * when the request is posted. Routes and cached task instances are both keyed by the hashCode of
 * the request class. register() must be called before requests are posted; it subscribes the
 * router and adds the RunnerRequest route. Four handler methods receive every posted AbsRequest,
 * one per EventBus thread mode.
 */
package com.privetix.framework.mvc.core;

import android.util.SparseArray;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.framework.mvc.runner.RunnerHandler;

import java.lang.reflect.Modifier;

/**
 * 路由
 * EventBus的onEvent 是执行在发布post方法状态上 因此必须要切换线程为post线程  不支持异步发布
 *
 * 自行做线程处理
 */
public class RequestRouter {
    public static final int DEFAULT_CAPACITY = 1000;

    private final SparseArray<Class<? extends RequestTask>> routes;
    private final SparseArray<RequestTask> instances;

    private static final RequestRouter INSTANCE = new RequestRouter();
    /**
     * Makes repeated register() calls a no-op; unregister leaves it true, so calling register()
     * again afterwards does nothing.
     */
    private boolean registered;

    private RequestRouter() {
        //key=类hashcode value=对应类的类型
        routes = new SparseArray<>();
        //key=类hashcode value=对应类实例
        instances = new SparseArray<>();
        registered = false;
    }

    public static RequestRouter getInstance(){
        return INSTANCE;
    }

    public void register(){
        if(!registered){
            registered = true;
            MvcEventBus.register(this);
            registerDefaultRoutes();
        }
    }

    private void registerDefaultRoutes() {
        RequestRouter.getInstance().addRoute(RunnerRequest.class,RunnerHandler.class);
    }

    public void unregister(){
        MvcEventBus.unregister(this);
    }

    public void reset(){
    }

    // 以请求类的hashCode为键 已存在的路由不会被覆盖
    public void addRoute(Class<? extends AbsRequest> requestType, Class<? extends RequestTask> taskType){
        if(taskType != null){
            int hashCode = requestType.hashCode();
            if(routes.get(hashCode) == null){
                routes.put(hashCode,taskType);
            }
        }
    }

    public void removeRoute(int hashCode){
        routes.remove(hashCode);
    }

    /**
     * 根据路由获取对应task对象 可缓存时复用同一实例
     */
    private RequestTask getTask(int hashCode,boolean cache){
        RequestTask task = null;

        if(cache){
            task = instances.get(hashCode);
            if(task!=null){
                return task;
            }
        }

        Class<? extends RequestTask> clazz = routes.get(hashCode);

        if(clazz != null){
            int classModifier = clazz.getModifiers();
            if((classModifier & Modifier.ABSTRACT)==0 && (classModifier & Modifier.INTERFACE)==0){
                if(task == null){
                    try {
                        //默认为无参 并且为public
                        task = clazz.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // A cached task is reused by later requests, and each dispatch replaces its
                // request, handler and response through attach.
                if(cache){
                    if(instances.get(hashCode)==null){
                        instances.put(hashCode,task);
                    }
                }
            }
        }
        return task;
    }

    public void onEvent(AbsRequest request){
        dispatch(request,ThreadMode.sameThread);
    }

    public void onEventAsync(AbsRequest request){
        dispatch(request, ThreadMode.asyncThread);
    }

    public void onEventMainThread(AbsRequest request){
        dispatch(request, ThreadMode.mainThread);
    }

    public void onEventBackgroundThread(AbsRequest request){
        dispatch(request, ThreadMode.backgroundThrad);
    }

    private void dispatch(AbsRequest request,ThreadMode threadMode){
        // EventBus calls all four handlers for one post, and this check lets just one run the
        // task; for example, asyncThread runs only through onEventAsync.
        if(request.threadMode==threadMode){
            RequestTask task = getTask(request.getClass().hashCode(),request.isCacheable());
            if(task!=null){
                task.setRequest(request);
                //由task来完成请求参数的设置工作
                task.attach();

                // Set before execute because AbsRequest.cancel only cancels a task that is
                // RUNNING.
                task.response.state = State.RUNNING;
                task.execute();//执行传递的是Request
            }
        }
    }
}
