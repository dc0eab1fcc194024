/*
 * Registers an account from an Android ID and, on success, sets up the same local logged-in state
 * as a login. registerByAndroidId passes an OnRegisterListener to the lazily created registerer.
 * When the call ends, the listener checks the response code and parses the fields, then updates
 * the account, app-share info and cookies before posting RegistedEvent. Any failure posts
 * RegisterFailEvent instead.
 */
package com.privetix.system.api.impl;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.IMSIhelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.system.api.IRegister;
import com.privetix.system.beans.account.IPrivetixAccount;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.register.IRegisterByAndroidId;
import com.privetix.system.event.RegistedEvent;
import com.privetix.system.event.RegisterFailEvent;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivetixRegisterAction implements IRegister {

	/* injected by Dagger. */
	@Inject
	IPrivetixAccount privetixAccount;

	@Inject
	IAppshare appshare;

	@Inject
	@QualifierApplicationContext.applicatonContext
	Context context;

	@Inject
	Lazy<IRegisterByAndroidId> lazyIRegisterByAndroidId;
	@Inject
	ICookieManager cookieManager;
	
	private class OnRegisterListener implements INetWorkTaskListener {

		@Override
		public void onSuccess(List<Cookie> cookies, JSONObject jsonObject){
			try {
				// Only code 1 counts as success. Any other code fails with the code as a string.
				// For example, code 3 gives a null error, server code "3" and an empty message.
				int errorcode = jsonObject.getInt("code");
				if(errorcode == 1){
				// Every field here except vipStatus is required. If one is missing, a
				// JSONException sends the registration to onRegisterFail with an empty server
				// code.
				String userId = jsonObject.getString("bid");
				String uid = jsonObject.getString("uid");
				
				String nickname = jsonObject.getString("nickname");
				String head = jsonObject.getString("avatar");
				String psw = jsonObject.getString("password");
				int vipStatus = jsonObject.optInt("vipStatus");
				onRegisterSuccess(
						psw, userId,
						uid,
						nickname, head, cookies,vipStatus);
				}else {
					onRegisterFail(null, errorcode+"", "");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				onRegisterFail(e, "", e.toString());
			}
		}

		@Override
		public void onFail(Throwable error, String serverCode, String msg) {
			onRegisterFail(error, serverCode, msg);
		}

		@Override
		public void onCancel() {

		}

	}

	@Inject
	public PrivetixRegisterAction() {
	}

	@Override
	public IRegisterByAndroidId registerByAndroidId(CharSequence androidId,
			CharSequence passwordMD5) {

		// Only the Android ID is forwarded. passwordMD5 is not passed to the registerer.
		IRegisterByAndroidId loginer = lazyIRegisterByAndroidId.get();
		loginer.register(androidId,new OnRegisterListener());
		return loginer;
	}

	private void onRegisterSuccess(String oriPassword,String bid, String uid,
			String nickname, String head, List<Cookie> cookies,int vipStatus) {
		privetixAccount.onLogin(bid, uid, nickname, head,vipStatus);

		// The returned password is stored under "p" only when it is non-null. The IMSI and bid are
		// stored just as a login stores them.
		if (oriPassword != null) {
			appshare.setInfo("p", oriPassword);
		}
		appshare.setInfo("i", IMSIhelper.getIMSINumber(context));
		appshare.setInfo("b", bid);

		// Cookies are copied from the HTTP client to the WebView, the same direction as a
		// non-third-party login.
		cookieManager.syncFromHttpclentToWebview();

		Bus.post(new RegistedEvent(""));
	}

	private void onRegisterFail(Throwable error, String serverCode, String msg) {
		Bus.post(new RegisterFailEvent(error, serverCode, msg));
	}

	@Override
	public com.privetix.system.beans.register.IRegister register(CharSequence userName, CharSequence passwordMD5) {
		return null;
	}

}
