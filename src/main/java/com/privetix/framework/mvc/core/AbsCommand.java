package com.privetix.framework.mvc.core;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.privetix.framework.utils.PrivetixDataFormatUtil;

/**
 * Base for one unit of work run by CommandExecutor. preExecute must come before any status call,
 * because it creates mResponse.
 */
public abstract class AbsCommand 
implements 
ResponseHandler.IDispatchResponse {
	ResponseHandler mHandler;
	protected Response mResponse;
	protected AbsRequest mRequest;
	
	
	
	/**
	 * 设置完成的进度，并通知界面更新。
	 * @param progress
	 */
	protected void setProgress(int progress) {
		mResponse.progress = progress;
		dispatchResponse();
	}
	
	/**
	 * 设置最后返回的数据
	 * @param responseData
	 */
	protected void setResponseData(Object responseData) {
		mResponse.data = responseData;
	}
	
	protected void success(Object data) {
		setResponseData(data);
		success();
	}
	
	protected void success() {
		// postExecute runs before the status becomes SUCCESS and before the listener hears of it.
		postExecute();
		mResponse.mTaskStatus = TaskStatus.SUCCESS;
		dispatchResponse();
	}
	
	/**
	 * 这里cancel不一定是由外部停止，也可能是该任务自己判定取消
	 */
	protected void cancel(boolean mayInterruptIfRunning) {
		// Unlike success(), this skips postExecute, and mayInterruptIfRunning is not used.
		mResponse.mTaskStatus = TaskStatus.CANCEL;
		onCancel();
		dispatchResponse();
	}
	
	protected void onCancel() {
	}
	 	
	protected void fail() {
		mResponse.mTaskStatus = TaskStatus.FAIL;
		dispatchResponse();
	}
	
	protected void fail(Object data) {
		setResponseData(data);
		fail();
	}
	
	protected void fail(String code,String message) {

		Bundle bundle = PrivetixDataFormatUtil.formatErrorMessage(code, message);

		setResponseData(bundle);
		fail();
	}

	
    protected abstract void execute();
    
    protected void postExecute() {
    	
    }
    
	/**
	 * On the handler's looper thread the listener is called at once. From any other thread a copy
	 * of the response as it is now is queued to that looper, so a queued progress message keeps
	 * its values. With no handler, it is called on the current thread.
	 */
	void dispatchResponse() {
		if(mHandler!=null) {
			if(Looper.myLooper()==mHandler.getLooper()) {
				dispatchResponse(mResponse);
			}else {
				Response queued = new Response(mResponse.data);
				queued.command = mResponse.command;
				queued.progress = mResponse.progress;
				queued.mTaskStatus = mResponse.mTaskStatus;
				Message msg = mHandler.obtainMessage(queued);
				mHandler.sendMessage(msg);
			}
		}else {
			dispatchResponse(mResponse);
		}
	}
	
	@Override
	public void dispatchResponse(Response pResponse) {
		ICommandResponseListener responseListener = mRequest.mResponseListener;
		if(responseListener!=null) {
			responseListener.onCommandResponse(pResponse);
		}
	}
	
	protected void preExecute() {
		mHandler = mRequest.mResponseHandler;
		if(mHandler!=null) {
			mHandler.setOnDispatchResponse(this);
		}
		setResponse(new Response());
		mResponse.command = this;
		mRequest.command = this;
	
	}
	
	protected Looper getLooper(){
		return mHandler!=null?mHandler.getLooper():null;
	}
	
	void setRequest(AbsRequest request){
		this.mRequest = request;
	}

	void setResponse(Response pResponse) {
		this.mResponse = pResponse;
	}
}
