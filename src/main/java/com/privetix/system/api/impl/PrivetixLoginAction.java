/*
 * Runs every login path against injected loginers and handles the shared success and failure
 * results. Each public login method gets a lazily created loginer and passes it an OnloginListener
 * that carries the login type and credentials. When the network call ends, the listener parses the
 * response and calls onLoginSuccess or onLoginFail. On success the account, app-share info and
 * cookies are updated, and the type and credentials are saved to the preferences file.
 * loginByLastTime later reads those entries to repeat the same kind of login. Results are posted
 * on Bus as LoginedEvent, LoginFailEvent or LogoutEvent, so callers listen for events rather than
 * a return value.
 */
package com.privetix.system.api.impl;

import android.app.Activity;
import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.AndroidIdHelper;
import com.privetix.framework.helper.IMSIhelper;
import com.privetix.framework.helper.SharedPreferencesHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.system.api.ILogin;
import com.privetix.system.beans.account.IPrivetixAccount;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.event.LoginFailEvent;
import com.privetix.system.event.LoginedEvent;
import com.privetix.system.event.LogoutEvent;
import com.privetix.system.exception.IMSIchangedException;
import com.privetix.system.interf.ICancelable;
import com.privetix.system.module.QualifierPlatform;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 
 * 登陆逻辑实现
 * 
 *
 */
public class PrivetixLoginAction implements ILogin {

	/**
	 * These login-type codes are stored under login_type. NONE (0) is the default when nothing has
	 * been saved, and logout writes it, which makes loginByLastTime return null.
	 */
	private static final int LOGIN_TYPE_PWD = 1;
	private static final int LOGIN_TYPE_ANDROIDid = 2;
	private static final int LOGIN_TYPE_3RD = 3;
	private static final int LOGIN_TYPE_NONE = 0;
	/**
	 * This preferences file holds whatever the last successful login saved. loginByLastTime reads
	 * these keys back to choose and repeat that login.
	 */
	private static final String PREFERENCES_FILE_NAME = "privetix_auto_login";
	private static final String PREFERENCES_KEY_ACCOUNT = "account";
	private static final String PREFERENCES_KEY_PWD = "pwd";
	private static final String PREFERENCES_KEY_LOGINTYPE = "login_type";
	private static final String PREFERENCES_KEY_PLATFORM = "platform";
	private static final String PREFERENCES_KEY_TOKEN = "token";
	private static final String PREFERENCES_KEY_PROVIDER = "provider";
	
	/* injected by Dagger. */
	@Inject
	IPrivetixAccount privetixAccount;
	@Inject
	IAppshare appshare;
	/**
	 * The application context is used for preference access and for reading the Android ID and the
	 * IMSI.
	 */
	@Inject @QualifierApplicationContext.applicatonContext
	Context context;
	/**
	 * Each loginer is wrapped in Lazy, so it is only created on the first get(). The injector
	 * wraps it in DoubleCheckLazy, so later calls return the same instance.
	 */
	@Inject
	Lazy<ILoginer> lazyILoginer;
	@Inject
	Lazy<ILoginerByAndroidId> lazyILoginerByAndroidId;
	@Inject @QualifierPlatform.Facebook
	Lazy<ILoginerBy3rd> lazyILoginerFacebook;
	@Inject @QualifierPlatform.Google
	Lazy<ILoginerBy3rd> lazyILoginerGoogle;
	@Inject @QualifierPlatform.Twitter
	Lazy<ILoginerBy3rd> lazyILoginerTwitter;
	@Inject
	Lazy<ILoginerByToken> lazyILoginerToken;
	@Inject
	ICookieManager cookieManager;

	/**
	 * Each login request gets its own listener holding that request's type and credentials. The
	 * asynchronous callback can then pass them to onLoginSuccess for saving.
	 */
	private class OnloginListener implements INetWorkTaskListener{
		
		/**
		 * checkIMSI is true only for the Android-ID login. It makes onLoginSuccess reject the
		 * login when the device IMSI differs from the stored one.
		 */
		private boolean checkIMSI;
		/**
		 * third is true only for loginBy3rd. It selects which direction the cookies are synced
		 * after success.
		 */
		private boolean third;
		private int loginType;
		private int platform;
		private String account;
		private String pwd;
		private String token;
		private String provider;
		public OnloginListener(boolean checkIMSI,boolean third,
				int loginType,int platform,
				String account,
				String pwd,
				String token,
				String provider){
			this.checkIMSI = checkIMSI;
			this.third = third;
			this.loginType = loginType;
			this.platform = platform;
			this.account = account;
			this.pwd = pwd;
			this.token = token;
			this.provider = provider;
		}
		@Override
		public void onSuccess(List<Cookie> cookies, JSONObject jsonObject) {
			
			try {
				// bid, nickname and avatar are required. If any is missing, a JSONException goes
				// to onLoginFail with an empty server code.
				String userId = jsonObject.getString("bid");
				String nickname = jsonObject.getString("nickname");
				String head = jsonObject.getString("avatar");
				String uid = null;
				// uid is optional and stays null when the response has none.
				try {
					uid = jsonObject.getString("uid");
				} catch (Exception e) {
				}
				// provider and custom replace the values the caller supplied only when they are
				// present. A loginBy3rd call starts with null for both, so it relies on the
				// response for them.
				try {
					provider = jsonObject.getString("provider");
				} catch (Exception e) {
				}
				try {
					token = jsonObject.getString("custom");
				} catch (Exception e) {
				}
				boolean originalPwd = false;
				// originalPwd is true only when modified_pwd is present and false. If it is
				// missing or not a boolean, originalPwd stays false.
				try{
					originalPwd = !jsonObject.getBoolean("modified_pwd");
				}catch(Exception e){
				}
				// optInt yields 0 when vipStatus is absent or cannot be read as a number.
				int vipStatus = jsonObject.optInt("vipStatus");
				onLoginSuccess(checkIMSI,originalPwd,third,userId,uid, nickname, head, cookies,loginType,
						platform,
						account,
						pwd,
						token,
						provider,
						vipStatus);
			} catch (JSONException e) {
				e.printStackTrace();
				onLoginFail(e, "", e.toString());
			}
		
		}
		@Override
		public void onFail(Throwable error, String serverCode, String msg) {
			// Network failures pass the server code and message through unchanged.
			onLoginFail(error, serverCode, msg);
		}
		@Override
		public void onCancel() {
		
		}
		
	}
	@Inject
	public PrivetixLoginAction() {
	}

	@Override
	public ILoginer login(CharSequence account, CharSequence passwordMD5) {
		ILoginer loginer = lazyILoginer.get();
		// Null arguments stay null instead of becoming "null" strings. The account and password
		// are kept in the listener so a success can save them for loginByLastTime.
		loginer.login(account, passwordMD5,new OnloginListener(false, false, LOGIN_TYPE_PWD, 0, account == null ? null : account.toString(), passwordMD5 == null ? null : passwordMD5.toString(), null, null));
		return loginer;
	}

	@Override
	public ILoginerByAndroidId loginByAndroidId(CharSequence passwordMD5) {
		ILoginerByAndroidId loginer = lazyILoginerByAndroidId.get();
		// The device Android ID serves as the account, and IMSI checking is on. Only the login
		// type is saved for this path, which is why loginByLastTime passes a null password.
		loginer.login(AndroidIdHelper.getAndroidId(context), passwordMD5,new OnloginListener(true, false, LOGIN_TYPE_ANDROIDid, 0, null, null, null, null));
		return loginer;
	}

	@Override
	public ILoginerByToken loginByToken(int platform, CharSequence token,
			CharSequence provider) {
		
		ILoginerByToken loginerByToken = lazyILoginerToken.get();
		// The token and provider go into the listener so they can be saved on success, even if the
		// response has no provider or custom field.
		loginerByToken.login(token, provider,new OnloginListener(false, false, LOGIN_TYPE_3RD, platform, null, null, (String) token, (String) provider));
		return loginerByToken;

	}

	@Override
	public ILoginerBy3rd loginBy3rd(int platform,Activity host) {
		// If the platform matches none of the three constants, loginer stays null, no login starts
		// and null is returned.
		ILoginerBy3rd loginer = null;

		if(platform == PLATFORM_FACEBOOK){
			loginer = lazyILoginerFacebook.get();
		}else if(platform == PLATFORM_TWITTER){
			loginer = lazyILoginerTwitter.get();
		}else if (platform == PLATFORM_GOOGLE) {
			loginer = lazyILoginerGoogle.get();
		}
		if(loginer != null){
			// This is the only path with third set to true, so a success syncs cookies from the
			// WebView to the HTTP client.
			loginer.login(host,new OnloginListener(false, true, LOGIN_TYPE_3RD, platform, null, null, null, null));
		}
		return loginer;
	}

	@Override
	public ICancelable loginByLastTime() {
		// Example: after a password login, type 1 is stored, so the saved account and password are
		// replayed through login(). After logout, type 0 falls through and null is returned.
		int type = SharedPreferencesHelper.getInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, LOGIN_TYPE_NONE);
		if(type == LOGIN_TYPE_PWD ){
			String id = SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_ACCOUNT, null);
			String pwd = SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PWD, null);
			return login(id, pwd);
		}else if(type == LOGIN_TYPE_ANDROIDid){
			return loginByAndroidId(null);
		}else if(type == LOGIN_TYPE_3RD){
			// If no platform was saved, it defaults to 0.
			int platform = SharedPreferencesHelper.getInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PLATFORM, 0);
			String token = SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_TOKEN, null);
			String provider = SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PROVIDER, null);
			return loginByToken(platform, token, provider);
		}
		return null;
	}

	@Override
	public void logout() {
		// Only the login type and the password are overwritten. The stored account, token and
		// provider stay in place, but with type NONE loginByLastTime ignores them.
		privetixAccount.onLogout();
		cookieManager.reset();
		SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, LOGIN_TYPE_NONE);
		SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PWD, null);
		// LogoutEvent is posted only after the account, cookies and preferences have been reset.
		Bus.post(new LogoutEvent());
	}
	
	private void onLoginSuccess(boolean checkIMSI,boolean originalPwd,
			boolean third,
			String bid,String uid,
			String nickname,
			String head, 
			List<Cookie> cookies,
			int loginType,int platform,String account,String pwd,String token,String provider,int vipStatus){
		// The IMSI check runs before any state changes. On a mismatch only a LoginFailEvent is
		// posted, and the account, cookies and preferences are left as they were.
		if(checkIMSI && imsiChanged()){
			Bus.post(new LoginFailEvent(new IMSIchangedException("imsi was cheanged"),"","imsi was cheanged"));
		}else{
			privetixAccount.onLogin(bid, uid, nickname, head,vipStatus);
		
			// The current IMSI is stored under "i", which imsiChanged compares against on later
			// Android-ID logins.
			appshare.setInfo("i", IMSIhelper.getIMSINumber(context));
			appshare.setInfo("b", bid);
			// Third-party logins copy cookies from the WebView side into the HTTP client. All
			// other logins copy the HTTP client's cookies to the WebView.
			if(third)
				cookieManager.syncFromWebviewToHttpclient();
			else
				cookieManager.syncFromHttpclentToWebview();
			
			// Each branch saves the type together with the keys that the matching loginByLastTime
			// branch reads back.
			if(loginType == LOGIN_TYPE_PWD){
				SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, loginType);
				SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PWD, pwd);
				SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_ACCOUNT, account);
			}else if(loginType == LOGIN_TYPE_ANDROIDid){
				SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, loginType);
			}else if(loginType == LOGIN_TYPE_3RD){
				SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, loginType);
				SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PLATFORM, platform);
				SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_TOKEN, token);
				SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PROVIDER, provider);
			}
			// LoginedEvent is posted last, so listeners see the account and preferences already
			// updated.
			Bus.post(new LoginedEvent(originalPwd));
		}
	}
	
	/**
	 * This overwrites the stored type directly. For example, saving 0 makes loginByLastTime return
	 * null without clearing any credentials.
	 */
	public void saveLoginType(int type){
		SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, type);
	}
	
	private void onLoginFail(Throwable error,String serverCode,String msg){
		Bus.post(new LoginFailEvent(error, serverCode,msg));
	}
	/**
	 * Returns true only when the IMSI can be read, a stored value exists and the two differ. On
	 * the first check the IMSI is stored and false is returned. An unreadable IMSI also returns
	 * false.
	 */
	private boolean imsiChanged(){
		boolean r = false;
		
		String realimsi = IMSIhelper.getIMSINumber(context);
		if(realimsi != null){
			String imsiString = appshare.getInfo("i");
			if(imsiString == null){
				appshare.setInfo("i", realimsi);
			}else if(!realimsi.equals(imsiString)){
				r = true;
			}
		}
		return r;
	}
}
