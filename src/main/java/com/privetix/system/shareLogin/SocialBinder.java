package com.privetix.system.shareLogin;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.callback.Callback2;
import com.privetix.system.model.CountHolder;
import com.privetix.system.model.CodeHolder;
import com.privetix.system.model.ResponseError;
import com.privetix.system.di.NetworkQualifiers;
import com.privetix.system.protocol.request.RequestCallback;
import com.privetix.system.api.ShareDialogListener;
import com.privetix.framework.mvc.MvcEventBus;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialBinder implements ShareDialogListener {
	private static final int TIMEOUT_MS = 10000;
	private static final String TOKEN_URL = "http://www.media-app.example/recorder/api/token/";
	@Inject
	@NetworkQualifiers.TaskQualifier
	AccountSession twitterToken;
	@Inject
	@NetworkQualifiers.SessionQualifier
	AccountSession googleToken;
	@Inject
	@NetworkQualifiers.SessionQualifier
	Lazy<ActivityTitledDialog> googleBinder;
	@Inject
	@NetworkQualifiers.ShareQualifier
	AccountSession facebookToken;
	@Inject
	SimpleHttpClient netClient;
	@Inject
	@NetworkQualifiers.TaskQualifier
	Lazy<ActivityTitledDialog> twitterBinder;
	@Inject
	@NetworkQualifiers.ShareQualifier
	Lazy<ActivityTitledDialog> facebookBinder;

	@Inject
	public SocialBinder() {
	}

	@Override
	public Callback2 login(int platform, String bid, Activity activity) {
		ActivityTitledDialog dialog = null;
		switch (platform) {
			case 1://facebook
				dialog = facebookBinder.get();
				break;
			case 2://google
			case 8:
				dialog = googleBinder.get();
				break;
			case 4://twitter
				dialog = twitterBinder.get();
				break;
		}

		if (dialog != null) {
			dialog.show(activity, bid,new BindCallback(platform));
		}

		return dialog;
	}

	@Override
	public void logout(int platform, String bid) {
		if (TextUtils.isEmpty(bid)) {
			notifyBindChanged(platform);
			return;
		}
		//取消第三方绑定
		String url = TOKEN_URL;
		switch (platform) {
			case 1:
				url += "facebook?bid=" + bid + "&unbind=1";
				break;
			case 4:
				url += "twitter?bid=" + bid + "&unbind=1";
				break;
			case 2:
			case 8:
				url += "google?bid=" + bid + "&unbind=1";
				break;
		}
		UnbindCallback unbindCallback = new UnbindCallback(this);
		netClient.setConnectTimeout(TIMEOUT_MS);
		netClient.post(url, unbindCallback);
		notifyBindChanged(platform);
	}

	private void notifyBindChanged(int platform) {
		//绑定的帐号如果有过登陆,那么绑定状态修改需要通知
		switch (platform) {
			case 1://facebook
				if (facebookToken.isLoggedIn()) {
					facebookToken.clear();
				}else {
					return;
				}
				break;
			case 4://twitter
				if (twitterToken.isLoggedIn()) {
					twitterToken.clear();
				}else {
					return;
				}
				break;
			case 2://google
			case 8:
				if (googleToken.isLoggedIn()) {
					googleToken.clear();
				}else {
					return;
				}
				break;
			default:
				return;
		}
		MvcEventBus.post(new CodeHolder(platform));
	}

	private void postBindError(Throwable error, String code, String message, int platform) {
		MvcEventBus.post(new ResponseError(platform, error, code, message));
	}

	class BindCallback implements RequestCallback {
		private int bindType;

		public BindCallback(int bindType) {
			this.bindType = bindType;
		}

		@Override
		public void onSuccess(List<Cookie> result, JSONObject rawResp) {
			try {
				String expire = rawResp.getString("expires");
				long expires = System.currentTimeMillis() + Long.parseLong(expire) * 1000;
				String token = rawResp.getString("custom");

				switch (bindType) {
					case 1:
						facebookToken.save(token, expires);
						break;
					case 4:
						twitterToken.save(token, expires);
						break;
					case 2:
					case 8:
						googleToken.save(token, expires);
						break;
				}
				MvcEventBus.post(new CountHolder(bindType));

			} catch (JSONException e) {
				e.printStackTrace();
				postBindError(e, "", e.toString(), bindType);
			}
		}

		@Override
		public void onError(Throwable error, String code, String message) {
			postBindError(error, code, message, bindType);
		}

		@Override
		public void onCancel() {
		}
	}
}
