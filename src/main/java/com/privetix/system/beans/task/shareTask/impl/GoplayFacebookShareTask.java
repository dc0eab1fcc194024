package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.exception.NetworkException;
import com.privetix.system.beans.task.shareTask.IShareTask;

import java.net.URLEncoder;

import javax.inject.Inject;

/**
 * Shares to Facebook by posting the token, title, content, picture and page URL to SHARE_URL.
 */
public class GoplayFacebookShareTask extends AbsShareTask {
	
	private static final int TIMEOUT_MS = 1000 * 10;
	private static final String SHARE_URL = "http://share.example/api/oauth/share/facebook";

	protected GoplayFacebookShareTask() {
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
			
			// No vid check is made. A null title, content, picPath or pageUrl makes
			// URLEncoder.encode throw NullPointerException.
			RequestParams rp = requestFactory.create("custom",  params.token, 
						"title", URLEncoder.encode(params.title),
						"summary", URLEncoder.encode(params.content),
						"pic", URLEncoder.encode(params.picPath),
						"playurl", URLEncoder.encode(params.pageUrl));
			
			GoplayFacebookShareCallback callback = new GoplayFacebookShareCallback(this, 1);
			httpClient.setReadTimeout(GoplayFacebookShareTask.TIMEOUT_MS);
			request = httpClient.postWithParams(GoplayFacebookShareTask.SHARE_URL, rp, callback);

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
			GoplayFacebookShareTask task = new GoplayFacebookShareTask();
			task.init(context, registry.getTypeId(GoplayFacebookShareTask.class), taskId, params.description);
			task.setShareParams(params);
			
			reset();
			return task;
		}
	}
	
	/**
	 * The Creator under the name the share task modules bind.
	 */
	public static class GoplayFacebookShareTaskSource extends Creator {

		@Inject
		public GoplayFacebookShareTaskSource() {}
	}

}
