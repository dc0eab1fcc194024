/*
 * Posts a Twitter share with the token and encoded content and picture path, reporting the reply
 * through TestTwitterShareCallback. onStart checks params, then network, and then sends without
 * any vid check. New params on a started task do not restart it, as setShareParams is not
 * overridden.
 */
package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.exception.NetworkException;
import com.privetix.system.beans.task.shareTask.IShareTask;

import java.net.URLEncoder;

import javax.inject.Inject;

public class TestTwitterShareTask extends AbsShareTask {
	
	/**
	 * 1000 * 10 = 10000 ms, a 10 second read timeout.
	 */
	private static final int TIMEOUT_MS = 1000 * 10;
	private static final String SHARE_URL = "http://share.example/api/oauth/share/twitter";

	protected TestTwitterShareTask() {
		super();
	}

	@Override
	protected void onStart() {
		if(params == null) {
			// With no params the task only fails. It does not call deleteSaved.
			doFail(null, "", "Parameters is null");
		} else {
			if(!NetworkUtil.isNetworkAvailable(getContext())) {
				doFail(new NetworkException("network is invaliable"), "", "network is invaliable");
				return;
			}
			
			// content and picPath must be non-null, since URLEncoder.encode throws
			// NullPointerException on null.
			RequestParams rp = requestFactory.create("custom", params.token, 
							"summary", URLEncoder.encode(params.content),
							"pic", URLEncoder.encode(params.picPath));
			
			TestTwitterShareCallback callback = new TestTwitterShareCallback(this, 1);
			httpClient.setReadTimeout(TestTwitterShareTask.TIMEOUT_MS);
			request = httpClient.postWithParams(TestTwitterShareTask.SHARE_URL, rp, callback);

			// The task is marked started only after the post is issued.
			doStart();
		}
	}

	@Override
	protected void onPause() {}

	@Override
	protected void onResume() {}

	@Override
	protected void onStop() {
		if(request != null) request.cancel();
		doStop();
	}
	
	public static class Creator extends BaseShareTask {

		@Inject
		public Creator() {}

		@Override
		public IShareTask create(Context context) {
			TestTwitterShareTask task = new TestTwitterShareTask();
			// reset follows init and setShareParams, which read the creator's registry, taskId and
			// params.
			task.init(context, registry.getTypeId(TestTwitterShareTask.class), taskId, params.description);
			task.setShareParams(params);
			
			reset();
			return task;
		}
	}
}
