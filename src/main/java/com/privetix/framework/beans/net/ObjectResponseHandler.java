/*
 * Turns a response code and JSON body into success or failure callbacks. Each callback is wrapped
 * in a small task object and handed to ThreadUtils.runOnUiThread rather than being called
 * directly.
 */
package com.privetix.framework.beans.net;

import com.privetix.framework.beans.net.impl.okhttpimpl.BaseObjectHandler;
import com.privetix.framework.support.ThreadUtils;

import org.json.JSONObject;

public abstract class ObjectResponseHandler extends BaseObjectHandler {
	/**
	 * Zero disables the code check, so every response counts as a success. Any other value must
	 * equal the response code.
	 */
	private int successCode = 0;

	public ObjectResponseHandler() {

	}

	public ObjectResponseHandler(int code) {
		this.successCode = code;
	}

	@Override
	public void onResponse(int code, JSONObject json) {
		// Example: with successCode 200, code 200 goes to onSuccess, and code 500 goes to
		// onFailure(null, "500", json text).
		if (this.successCode != 0) {
			if (code == this.successCode)
				ThreadUtils.runOnUiThread(new JsonSuccessTask(this, json));
			else
				ThreadUtils.runOnUiThread(new FailureJsonTask(this, code, json));
		} else {
			ThreadUtils.runOnUiThread(new JsonResultTask(this, json));
		}
	}

	/**
	 * 请求出错回调方法
	 * 
	 * @param errorCode
	 * @param errorMessage
	 */
	@Override
	public void onFailure(int errorCode, String errorMessage) {
		ThreadUtils.runOnUiThread(new FailureTask(this, errorCode, errorMessage));
	}

	/**
	 * 请求失败回调，第二个参数为错误码的字符串形式，第三个参数为错误信息或响应内容
	 * 
	 * @param throwable
	 * @param errorMessage
	 * @param stringResponse
	 */
	protected abstract void onFailure(Throwable throwable, String errorMessage, String stringResponse);

	protected abstract void onSuccess(JSONObject jsonResponse);
}
