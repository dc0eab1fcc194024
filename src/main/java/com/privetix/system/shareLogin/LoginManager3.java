/*
 * Runs the account, device, token and platform-view logins and remembers the last successful one
 * for auto-login. Each entry point builds a LoginCallback that carries the login type and
 * credentials, then hands it to a lazily created dialog bean. Success comes back through onSuccess
 * into applyLoginResult. That method may reject a changed IMSI, then starts the session, stores
 * the IMSI and bid, syncs cookies and writes that type's credentials to the privetix_auto_login
 * preferences. loginByLastTime reads those preferences back to replay the same kind of login, and
 * logout resets the type.
 */
package com.privetix.system.shareLogin;

import android.app.Activity;
import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.DeviceInfo;
import com.privetix.framework.support.SharedPrefsUtil;
import com.privetix.framework.support.TelephonyUtils;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.callback.Callback2;
import com.privetix.system.model.EmptyModel;
import com.privetix.system.model.ErrorInfo;
import com.privetix.system.model.FlagHolder;
import com.privetix.system.exception.ApiException;
import com.privetix.system.protocol.request.RequestCallback;
import com.privetix.system.di.NetworkQualifiers;
import com.privetix.system.api.ShareLauncher;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager3 implements ShareLauncher{

	
	/**
	 * Type codes are stored under LOGIN_TYPE_KEY. NONE is also the default read when nothing was
	 * saved, and no login branch matches it.
	 */
	private static final int LOGIN_TYPE_DEVICE = 2;
	private static final int LOGIN_TYPE_NONE = 0;
	private static final int LOGIN_TYPE_ACCOUNT = 1;
	private static final String LOGIN_TYPE_KEY = "login_type";
	private static final int LOGIN_TYPE_THIRD_PARTY = 3;
	private static final String PROVIDER_KEY = "provider";
	private static final String PLATFORM_KEY = "platform";
	private static final String TOKEN_KEY = "token";
	private static final String PWD_KEY = "pwd";
	private static final String ACCOUNT_KEY = "account";
	private static final String AUTO_LOGIN_PREF_NAME = "privetix_auto_login";
	
	
	@Inject
	ShareInfo loginService;
	@Inject
	KeyValueStore userInfoStore;
	@QualifierApplicationContext.applicatonContext
	@Inject Context appContext;
	/**
	 * Dialog beans sit behind Lazy, so each one is created only when its login path is first used.
	 */
	@Inject
	Lazy<TextDialogHost> accountLoginLazy;
	@Inject
	Lazy<TextDialog> deviceLoginLazy;
	/**
	 * The three ActivityDialog bindings differ only by qualifier, so changing a qualifier sends a
	 * platform to a different dialog.
	 */
	@NetworkQualifiers.ShareQualifier
	@Inject
	Lazy<ActivityDialog> facebookLoginLazy;
	@NetworkQualifiers.TaskQualifier
	@Inject
	Lazy<ActivityDialog> twitterLoginLazy;
	@NetworkQualifiers.SessionQualifier
	@Inject
	Lazy<ActivityDialog> googleLoginLazy;
	@Inject
	Lazy<MessageDialog> tokenLoginLazy;
	@Inject
	CookieSession cookieSession;
	
	
	
	/**
	 * Every collaborator arrives by field injection after construction, so none of them can be
	 * used inside this constructor.
	 */
	@Inject
	public LoginManager3(){
	}


	@Override
	public Callback2 loginBy3rd(int platform, Activity act) {
		return openLoginView(platform, act);
	}


	@Override
	public Callback2 loginByLastTime() {
        // A missing preference yields LOGIN_TYPE_NONE, which falls through every branch and
        // returns null without logging in.
        int loginType = SharedPrefsUtil.getInt(appContext, AUTO_LOGIN_PREF_NAME, LOGIN_TYPE_KEY,LOGIN_TYPE_NONE);
        
        if(loginType == LOGIN_TYPE_ACCOUNT){
        	String account = SharedPrefsUtil.getString(appContext, AUTO_LOGIN_PREF_NAME, ACCOUNT_KEY, null);
        	String pwd = SharedPrefsUtil.getString(appContext, AUTO_LOGIN_PREF_NAME, PWD_KEY, null);
        	// Each branch starts the login but returns null instead of the dialog, so callers get
        	// no handle on the replayed login.
        	newAccountLogin(account, pwd);
        	return null;
        }
        
        if(loginType == LOGIN_TYPE_DEVICE){
        	newDeviceLogin(null);
        	return null;
        }
        
        if(loginType == LOGIN_TYPE_THIRD_PARTY){
        	
        	// If these keys were never saved, the platform defaults to 0 and the token and
        	// provider to null.
        	int platform = SharedPrefsUtil.getInt(appContext, AUTO_LOGIN_PREF_NAME, PLATFORM_KEY, 0);
        	String token = SharedPrefsUtil.getString(appContext, AUTO_LOGIN_PREF_NAME, TOKEN_KEY, null);
        	String provider = SharedPrefsUtil.getString(appContext, AUTO_LOGIN_PREF_NAME, PROVIDER_KEY, null);
        	
        	newTokenLogin(platform, token, provider);
        	
        	return null;
        }
        
		return null;
	}


	@Override
	public void logout() {
		loginService.reset();
		cookieSession.clearCookies();
		// Only the type and the password are cleared here. Account, platform, token and provider
		// stay stored, and the NONE type alone keeps loginByLastTime from reusing them.
		SharedPrefsUtil.putInt(appContext, AUTO_LOGIN_PREF_NAME, LOGIN_TYPE_KEY, LOGIN_TYPE_NONE);
		SharedPrefsUtil.putString(appContext, AUTO_LOGIN_PREF_NAME, PWD_KEY, null);
		// Posting EmptyModel is how listeners learn of the logout.
		MvcEventBus.post(new EmptyModel());
	}
	
	@Override
	public Callback2 loginByToken(int platform,CharSequence token, CharSequence provider) {
		return newTokenLogin(platform, token, provider);
	}


	@Override
	public Callback2 loginByAndroidId(CharSequence password) {
		return newDeviceLogin(password);
	}


	@Override
	public Callback2 login(CharSequence account, CharSequence pwd) {
		return newAccountLogin(account, pwd);
	}
	
	
	/** 账号密码登录，成功后保存账号和密码用于自动登录 */
	public TextDialogHost newAccountLogin(CharSequence account, CharSequence pwd) {
		TextDialogHost t = accountLoginLazy.get();
		// The credentials are copied to Strings so that applyLoginResult can save them on success.
		// Null inputs stay null.
		LoginCallback loginCallback = new LoginCallback(false,false,LOGIN_TYPE_ACCOUNT,0,account == null ? null : account.toString(),pwd == null ? null : pwd.toString(),null,null);
		t.show(account, pwd, loginCallback);
		return t;
	}

	/** 设备标识登录，成功前检测IMSI是否改变 */
	public TextDialog newDeviceLogin(CharSequence password) {
		TextDialog t = deviceLoginLazy.get();
		// This is the only path with checkImsi set to true, so a SIM change is detected only for
		// device logins.
		LoginCallback loginCallback = new LoginCallback(true,false,LOGIN_TYPE_DEVICE,0,null,null,null,null);
		// The Android ID is sent as the identifier in place of an account name.
		t.show(DeviceInfo.getAndroidId(appContext), password, loginCallback);
		return t;
	}
	
	/** 第三方平台凭据登录 */
	public MessageDialog newTokenLogin(int platform, CharSequence token, CharSequence provider) {
		MessageDialog m = tokenLoginLazy.get();
		// The token and provider passed in are only fallbacks, because the server's provider and
		// custom fields overwrite them on success.
		LoginCallback loginCallback = new LoginCallback(false,false,LOGIN_TYPE_THIRD_PARTY,platform,null,null,token == null ? null : token.toString(),provider == null ? null : provider.toString());
		m.show(token, provider, loginCallback);
		return m;
	}
	
	public ActivityDialog openLoginView(int platform, Activity act) {
		ActivityDialog v = null;
		
		// An unmatched platform leaves v null, so no dialog is shown and null is returned.
		if (platform == PLATFORM_FACEBOOK) {
			v = facebookLoginLazy.get();
		} else if (platform == PLATFORM_TWITTER) {
			v = twitterLoginLazy.get();
		}else if(platform == PLATFORM_GOOGLE){
			v = googleLoginLazy.get();
		}

		if (v != null) {
			// thirdParty is true only on this path, which makes applyLoginResult push cookies
			// instead of pulling them. Token and provider start as null and come only from the
			// server reply.
			LoginCallback loginCallback = new LoginCallback(false,true,LOGIN_TYPE_THIRD_PARTY,platform,null,null,null,null);
			v.show(act, loginCallback);
		}
		
		return v;
	}
	
	
	
	/**
	 * Carries one login attempt's type and credentials to applyLoginResult. Each login creates a
	 * fresh instance.
	 */
	private class LoginCallback implements RequestCallback{
		
		private boolean thirdParty;
		private boolean checkImsi;
		private int loginType;
		private int platform;
		private String account;
		private String password;
		private String token;
		private String provider;
		
		public LoginCallback(boolean checkImsi,boolean thirdParty,int loginType,int platform,String account,String password,String token ,String provider){
			this.checkImsi =checkImsi;
			this.thirdParty = thirdParty;
			this.loginType = loginType;
			this.platform =platform;
			this.account = account;
			this.password = password;
			this.token = token;
			this.provider = provider;
		}

		@Override
		public void onSuccess(List<Cookie> responseCookies, JSONObject object) {
			try {
				// bid, nickname and avatar are required. If any is missing, getString throws
				// JSONException and the whole success becomes a posted error.
				String bid = object.getString("bid");
				String uid = null;
				String nickname = object.getString("nickname");
				String avatarUrl = object.getString("avatar");

				// uid, provider and custom are optional. When present, provider and custom replace
				// this callback's fields.
				try {
					uid = object.getString("uid");
				} catch (Exception e) {
					// ignore
				}
				try {
					provider = object.getString("provider");
				} catch (Exception e) {
					// ignore
				}
				try {
					token = object.getString("custom");
				} catch (Exception e) {
					// ignore
				}

				// originalPwd ends up true only when modified_pwd is present and false. A missing
				// key leaves it false.
				boolean originalPwd = false;
				try {
					originalPwd = !object.getBoolean("modified_pwd");
				} catch (Exception e) {
					// do nothing
				}

				// optInt returns 0 when vipStatus is absent or not a number.
				int vipStatus = object.optInt("vipStatus");
				applyLoginResult(checkImsi,originalPwd,thirdParty, bid, uid, nickname, avatarUrl,responseCookies, loginType ,platform, account, password, token, provider, vipStatus);
			} catch (JSONException e) {
				e.printStackTrace();
				postLoginError(e, "", e.toString());
			}
		}

		@Override
		public void onError(Throwable ex, String errorno, String errorMsg) {
			postLoginError(ex, errorno, errorMsg);
		}

		/**
		 * A cancelled login posts no event, so neither success nor error listeners hear anything.
		 */
		@Override
		public void onCancel() {
			
		}
		
	}
	
	
	
	private void applyLoginResult(boolean checkImsi,boolean originalPwd,boolean thirdParty,String bid, String uid,String nickname,String avatarUrl,List<Cookie> responseCookies,int loginType,int platform,String account ,String pwd,String token,String provider,int isV){
		// The IMSI check runs before anything is saved, so a rejected device login leaves the
		// session, the stores and the preferences untouched.
		if (checkImsi && isImsiChanged()) {
			MvcEventBus.post(new ErrorInfo(new ApiException(
					"imsi was cheanged"), "", "imsi was cheanged"));
			return;
		}
		
		/* 登录成功后，保存账号信息 */
		loginService.start(bid, uid, nickname, avatarUrl, isV, 0, 0);
		/* 保存IMSI和BID */
		userInfoStore.putValue("i", TelephonyUtils.getImsi(appContext));
		userInfoStore.putValue("b", bid);
		
		// Platform-view logins push the cookie session. Every other login type pulls it.
		if (thirdParty) {
			cookieSession.pushCookies();
		} else {
			cookieSession.pullCookies();
		}
		
		// Each type saves only what loginByLastTime needs to replay it. Device login stores just
		// the type, because the Android ID is read again at replay time.
		if(loginType == LOGIN_TYPE_ACCOUNT){
			SharedPrefsUtil.putInt(appContext, AUTO_LOGIN_PREF_NAME, LOGIN_TYPE_KEY, loginType);
			SharedPrefsUtil.putString(appContext, AUTO_LOGIN_PREF_NAME, PWD_KEY, pwd);
			SharedPrefsUtil.putString(appContext, AUTO_LOGIN_PREF_NAME, ACCOUNT_KEY, account);
		}else if(loginType == LOGIN_TYPE_DEVICE){
			SharedPrefsUtil.putInt(appContext, AUTO_LOGIN_PREF_NAME, LOGIN_TYPE_KEY, loginType);
		}else if(loginType == LOGIN_TYPE_THIRD_PARTY){
			SharedPrefsUtil.putInt(appContext, AUTO_LOGIN_PREF_NAME, LOGIN_TYPE_KEY, loginType);
			SharedPrefsUtil.putInt(appContext, AUTO_LOGIN_PREF_NAME, PLATFORM_KEY, platform);
			SharedPrefsUtil.putString(appContext, AUTO_LOGIN_PREF_NAME, TOKEN_KEY, token);
			SharedPrefsUtil.putString(appContext, AUTO_LOGIN_PREF_NAME, PROVIDER_KEY, provider);
		}
		
		
		/* 通过事件通知登录成功 */
		MvcEventBus.post(new FlagHolder(originalPwd));
	}
	
	/**
	 * Writes only the type key and leaves any stored credentials as they are.
	 */
	public void saveLoginType(int loginType){
		SharedPrefsUtil.putInt(appContext, AUTO_LOGIN_PREF_NAME, LOGIN_TYPE_KEY, loginType);
	}
	
	private void postLoginError(Throwable ex, String errorno, String errorMsg){
		MvcEventBus.post(new ErrorInfo(ex, errorno, errorMsg));
	}
	

	/**
	 * 检测当前IMSI是否与保存的IMSI不同，尚未保存时先保存当前IMSI。
	 */
	private boolean isImsiChanged() {
		// A null current IMSI counts as unchanged. For example, stored "A" with current "B"
		// returns true, while an empty store saves the current value and returns false.
		String imsi;
		imsi = TelephonyUtils.getImsi(appContext);
		if (imsi != null) {
			String imsiStored = userInfoStore.getValue("i");
			if (imsiStored == null) {
				userInfoStore.putValue("i", imsi);
			} else if (!imsi.equals(imsiStored)) {
				return true;
			}
		}
		return false;
	}
	
}
