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

/**
 * Shares to YouTube by posting the token, the title, the content and the vid to SHARE_URL.
 */
public class TestYoutubeShareTask extends AbsShareTask {
	
	private static final int TIMEOUT_MS = 1000 * 20;
	private static final String SHARE_URL = "http://share.example/api/oauth/share/youtube";
	
	protected TestYoutubeShareTask() {}
	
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
			
			// A null or empty vid cancels the task, and no request is sent.
			if(TextUtils.isEmpty(params.vid)) {
				doCancel();
			} else {
				
				// title and content are URL-encoded and vid is sent as it is. A null title or
				// content throws NullPointerException.
				RequestParams requestParams = requestFactory.create("custom", params.token,
						"title", URLEncoder.encode(params.title), "summary", URLEncoder.encode(params.content),
						"vid", params.vid );

				TestYoutubeShareCallback callback = new TestYoutubeShareCallback(this, 1);
				httpClient.setReadTimeout(TestYoutubeShareTask.TIMEOUT_MS);
				// The handle is kept so that onStop can cancel this request later.
				request = httpClient.postWithParams(TestYoutubeShareTask.SHARE_URL, requestParams, callback);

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
			TestYoutubeShareTask task = new TestYoutubeShareTask();
			task.init(context, registry.getTypeId(TestYoutubeShareTask.class), taskId, params.description);
			task.setShareParams(params);
			
			reset();
			return task;
		}
	}
	
	/**
	 * The Creator under the name the share task modules bind.
	 */
	public static class TestYoutubeShareTaskSource extends Creator {

		@Inject
		public TestYoutubeShareTaskSource() {}
	}

}
