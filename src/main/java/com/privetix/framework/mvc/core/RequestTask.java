package com.privetix.framework.mvc.core;

import android.os.Looper;
import android.os.Message;

import com.privetix.framework.error.ErrorBuilder;

/**
 *   请求的执行任务 结果通过Response2回传给请求的回调
 */
public abstract class RequestTask implements RequestHandler.MessageListener {

    protected Response2 response;//带有request引用

    protected AbsRequest request;
    RequestHandler handler;

    /**
     * The subclass must finish through complete, succeedWith, fail, failWith, failWithError or
     * cancel, or the callback never sees a final state.
     */
    protected abstract void execute();//进行运行和异常捕获

    /**
     * Each call delivers at once with the state unchanged, so the callback sees RUNNING with the
     * new progress.
     */
    protected void setProgress(int progress){
        response.progress = progress;
        deliver();
    }

    //任务状态终结阶段可以不同  FAIL SUCCESS CANCEL
    protected void setResult(Object result){
        this.response.result = result;
    }

    public void succeedWith( Object object){
        setResult(object);
        complete();
    }

    public void complete(){
        // onComplete runs before the state changes, so it still sees RUNNING.
        onComplete();
        this.response.state = State.SUCCESS;
        deliver();
    }

    protected void cancel(boolean mayInterruptIfRunning){
        // State becomes CANCEL before onCancel, so onCancel already sees CANCEL.
        this.response.state = State.CANCEL;
        onCancel();
        deliver();
    }

    protected void onCancel(){

    }

    public void fail(){
        this.response.state = State.FAIL;
        deliver();
    }

    public void failWith(Object object){
        setResult(object);
        this.fail();
    }

    protected void failWithError(String code,String message){
        setResult(ErrorBuilder.build(code,message));
        fail();
    }

    protected  void onComplete(){

    }

    /**
     * Same looper as the handler: the callback runs synchronously. Other thread: a copy of the
     * response as it is now is posted to the handler's looper, so a later progress or the final
     * state does not change what this delivery shows. No handler: it runs on the current thread.
     */
    void deliver(){
        if(handler!=null){
            //在同一个线程中
            if(Looper.myLooper() == handler.getLooper()){
                onResponse(response);
            }else{
                Response2 posted = new Response2(response.result);
                posted.task = response.task;
                posted.progress = response.progress;
                posted.state = response.state;
                Message msg = handler.createMessage(posted);
                handler.sendMessage(msg);
            }
        }else{
            onResponse(response);
        }
    }

    //子线程 怎么发往主线程 需要用主线程handler
    @Override
    public void onResponse(Response2 response) {
        if(request.callback!=null){
            request.callback.onResponse(response);
        }
    }

    //代表可以执行
    protected void attach(){
        // Must run before any deliver or cancel. Both use response and request.task, which are set
        // only here. Each attach also starts a fresh Response2.
        handler = request.handler;
        if(handler!=null){
            handler.setListener(this);
        }

        setResponse(new Response2());
        this.response.task = this;
        request.task = this;

        //这里设置完成后才能传递 不然获取不到response的数据
    }

    protected Looper getLooper(){
        return handler != null ? handler.getLooper() : null;
    }

    void setRequest(AbsRequest request){
        this.request = request;
    }

    void setResponse(Response2 response){
        this.response = response;
    }
}
