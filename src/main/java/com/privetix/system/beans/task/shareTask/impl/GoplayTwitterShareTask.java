/*
 * Posts a share with the token, content and picture path to the Twitter endpoint and reports the
 * reply through GoplayTwitterShareCallback. onStart checks params, then network, then vid, and
 * only when all pass sends the request and marks the task started. New params on a started task
 * stop it, cancelling any request, and start it again.
 */
package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.exception.NetworkException;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareParams;

import java.net.URLEncoder;

import javax.inject.Inject;

public class GoplayTwitterShareTask extends AbsShareTask {
	
	/**
	 * 1000 * 20 = 20000 ms, a 20 second read timeout.
	 */
	private static final int TIMEOUT_MS = 1000 * 20;
	private static final String SHARE_URL = "http://share.example/api/oauth/share/twitter";

	protected GoplayTwitterShareTask() {
		super();
	}

	@Override
	public void setShareParams(ShareParams shareParams) {
		super.setShareParams(shareParams);
		if(isStarted()) {
			onStop();
			onStart();
		}
	}

	@Override
	protected void onStart() {
		if(params == null) {
			// With no params the task fails and then deletes its saved parameters through
			// deleteSaved.
			doFail(null, "", "Parameters is null");
			deleteSaved();
		} else {
			if(!NetworkUtil.isNetworkAvailable(getContext())) {
				doFail(new NetworkException("network is invaliable"), "", "network is invaliable");
				return;
			}
			
			// An empty or null vid cancels the task with no request, even though vid is not sent
			// in this post.
			if(TextUtils.isEmpty(params.vid)) {
				doCancel();
			} else {

				RequestParams rp = null;
				// content and picPath must be non-null, because URLEncoder.encode throws
				// NullPointerException on null.
				rp = requestFactory.create("custom", params.token,
							"summary", URLEncoder.encode(params.content),
							"pic", URLEncoder.encode(params.picPath));
				
				GoplayTwitterShareCallback callback = new GoplayTwitterShareCallback(this, 1);
				httpClient.setReadTimeout(TIMEOUT_MS);
				// The handle is kept so that onStop can cancel this request later.
				request = httpClient.postWithParams(SHARE_URL, rp, callback);
				
				// Reached only after the post is issued; every earlier exit ends in doFail or
				// doCancel.
				doStart();
			}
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
			GoplayTwitterShareTask task = new GoplayTwitterShareTask();
			// init reads the creator's registry, taskId and params; reset runs only once the task
			// has taken those values.
			task.init(context, registry.getTypeId(GoplayTwitterShareTask.class), taskId, params.description);
			task.setShareParams(params);
			
			reset();
			return task;
		}
	}
	
}
