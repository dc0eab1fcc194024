/*
 * Runs four login flows: account and password, device Android ID, stored token, and interactive
 * platform sign-in. Each flow gets a dialog created on first use and shows it with a LoginCallback
 * that carries the flow's type and credentials. On success the callback reads profile fields from
 * the raw JSON and saves any bound platform tokens. It then calls saveLoginState, which may check
 * the IMSI, starts the session, syncs cookies, stores what loginByLastTime needs to repeat the
 * login, and posts an event. Failures are posted as ErrorInfo on MvcEventBus, and logout undoes
 * the session, cookies, type and password.
 */
package com.privetix.system.shareLogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.DeviceInfo;
import com.privetix.framework.support.SharedPrefsUtil;
import com.privetix.framework.support.TelephonyUtils;
import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.sharing.ShareStatus;
import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.callback.Callback2;
import com.privetix.system.model.EmptyModel;
import com.privetix.system.model.ErrorInfo;
import com.privetix.system.model.FlagHolder;
import com.privetix.system.exception.ApiException;
import com.privetix.system.di.NetworkQualifiers;
import com.privetix.system.protocol.request.RequestCallback;
import com.privetix.system.api.ShareLauncher;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager2 implements ShareLauncher {
	/**
	 * The login type is stored under PREF_KEY_LOGIN_TYPE in the PREF_NAME preferences.
	 * loginByLastTime switches on it, and LOGIN_TYPE_NONE means there is nothing to repeat.
	 */
	private static final String PREF_KEY_LOGIN_TYPE = "login_type";
	private static final int LOGIN_TYPE_NONE = 0;
	private static final int LOGIN_TYPE_ACCOUNT = 1;
	private static final int LOGIN_TYPE_DEVICE = 2;
	private static final int LOGIN_TYPE_THIRD_PARTY = 3;
	private static final String PREF_KEY_ACCOUNT = "account";
	private static final String PREF_NAME = "goplay_auto_login";
	private static final String PREF_KEY_PWD = "pwd";

	private static final String PREF_KEY_PLATFORM = "platform";
	private static final String PREF_KEY_TOKEN = "token";
	private static final String PREF_KEY_PROVIDER = "provider";

	/**
	 * The three AccountSession fields are told apart only by their qualifiers. LoginCallback fills
	 * them from the response's "bind" object.
	 */
	@Inject
	@NetworkQualifiers.TaskQualifier
	AccountSession twitterToken;
	/**
	 * Started by saveLoginState on a successful login; logout checks isActive and resets it.
	 */
	@Inject
	ShareStatus accountSession;
	/**
	 * Holds the IMSI under "i" and the bid under "b"; isImsiChanged compares the current IMSI
	 * against "i".
	 */
	@Inject
	KeyValueStore sessionStore;
	@Inject
	@QualifierApplicationContext.applicatonContext
	Context context;
	/**
	 * Each Lazy dialog is built on its first get(), so a flow that is never used never builds its
	 * dialog.
	 */
	@Inject
	Lazy<TextDialogHost> accountLoginLazy;
	@Inject
	Lazy<TextDialog> deviceLoginLazy;
	@Inject
	@NetworkQualifiers.ShareQualifier
	Lazy<ActivityDialog> facebookLoginLazy;
	@Inject
	@NetworkQualifiers.TaskQualifier
	Lazy<ActivityDialog> twitterLoginLazy;
	@Inject
	@NetworkQualifiers.SessionQualifier
	Lazy<ActivityDialog> googleLoginLazy;
	@Inject
	Lazy<MessageDialog> tokenLoginLazy;
	/**
	 * Third-party platform logins push cookies, all other logins pull them, and logout clears
	 * them.
	 */
	@Inject
	CookieSession loginStateManager;

	@Inject
	@NetworkQualifiers.ShareQualifier
	AccountSession facebookToken;
	@Inject
	@NetworkQualifiers.SessionQualifier
	AccountSession googleToken;

	/**
	 * The ShareLauncher entry points return the dialog that was shown; loginBy3rd returns null for
	 * an unrecognised platform.
	 */
	@Override
	public Callback2 loginBy3rd(int platform, Activity activity) {
		return startPlatformLogin(platform, activity);
	}

	@Override
	public Callback2 loginByToken(int platform, CharSequence token, CharSequence provider) {
		return startTokenLogin(platform, token, provider);
	}

	@Override
	public Callback2 loginByAndroidId(CharSequence password) {
		return startDeviceLogin(password);
	}

	@Override
	public Callback2 login(CharSequence account, CharSequence password) {
		return startAccountLogin(account, password);
	}

	/**
	 * The body is empty; fields are filled by member injection after construction, so calling
	 * methods on a bare instance reaches null fields.
	 */
	@Inject
	public LoginManager2() {
	}

	/**
	 * The dialog gets the raw values; the callback gets String copies (null stays null) so a
	 * successful login can store them for loginByLastTime.
	 */
	public TextDialogHost startAccountLogin(CharSequence account, CharSequence password) {
		TextDialogHost accountLogin = accountLoginLazy.get();
		accountLogin.show(account, password, new LoginCallback(false, false, LOGIN_TYPE_ACCOUNT, 0, account == null ? null : account.toString(), password == null ? null : password.toString(), null, null));
		return accountLogin;
	}

	/**
	 * This is the only flow that passes imsiCheck true. The callback carries no credentials, so on
	 * success only the login type is stored.
	 */
	public TextDialog startDeviceLogin(CharSequence password) {
		TextDialog deviceLogin = deviceLoginLazy.get();
		deviceLogin.show(DeviceInfo.getAndroidId(context), password, new LoginCallback(true, false, LOGIN_TYPE_DEVICE, 0, null, null, null, null));
		return deviceLogin;
	}

	/**
	 * thirdParty is false here, so cookies are pulled even though the type is third-party. The
	 * stored token and provider may be replaced by "custom" and "provider" from the response.
	 */
	public MessageDialog startTokenLogin(int platform, CharSequence token, CharSequence provider) {
		MessageDialog tokenLogin = tokenLoginLazy.get();
		tokenLogin.show(token, provider, new LoginCallback(false, false, LOGIN_TYPE_THIRD_PARTY, platform, null, null, token == null ? null : token.toString(), provider == null ? null : provider.toString()));
		return tokenLogin;
	}

	/**
	 * The PLATFORM_* constants come from ShareLauncher. An unknown platform shows nothing and
	 * returns null. The token and provider start as null and are filled only if the response has
	 * them.
	 */
	public ActivityDialog startPlatformLogin(int platform, Activity activity) {
		ActivityDialog platformLogin = null;
		switch (platform) {
			case PLATFORM_FACEBOOK:
				platformLogin = facebookLoginLazy.get();
				break;
			case PLATFORM_TWITTER:
				platformLogin = twitterLoginLazy.get();
				break;
			case PLATFORM_GOOGLE:
				platformLogin = googleLoginLazy.get();
				break;
		}
		if (platformLogin != null) {
			platformLogin.show(activity, new LoginCallback(false, true, LOGIN_TYPE_THIRD_PARTY, platform, null, null, null, null));
		}
		return platformLogin;
	}

	/**
	 * Repeats the last stored flow: account uses the saved account and password, device uses a
	 * null password, and third-party uses the saved platform (default 0) with its token and
	 * provider. NONE or an unknown type does nothing. Results reach callers only as events, since
	 * this method returns null.
	 */
	@Override
	public Callback2 loginByLastTime() {
		final int loginType = SharedPrefsUtil.getInt(context, PREF_NAME, PREF_KEY_LOGIN_TYPE, LOGIN_TYPE_NONE);
		if (loginType == LOGIN_TYPE_ACCOUNT) {
			startAccountLogin(SharedPrefsUtil.getString(context, PREF_NAME, PREF_KEY_ACCOUNT, null),
					SharedPrefsUtil.getString(context, PREF_NAME, PREF_KEY_PWD, null));
		} else if (loginType == LOGIN_TYPE_DEVICE) {
			startDeviceLogin(null);
		} else if (loginType == LOGIN_TYPE_THIRD_PARTY) {
			startTokenLogin(SharedPrefsUtil.getInt(context, PREF_NAME, PREF_KEY_PLATFORM, 0),
					SharedPrefsUtil.getString(context, PREF_NAME, PREF_KEY_TOKEN, null),
					SharedPrefsUtil.getString(context, PREF_NAME, PREF_KEY_PROVIDER, null));
		}
		return null;
	}

	/**
	 * Acts only on an active session. Setting the type to NONE makes loginByLastTime do nothing.
	 * The password is cleared but the account, token and provider stay stored.
	 */
	@Override
	public void logout() {
		if (accountSession.isActive()) {
			accountSession.reset();
			loginStateManager.clearCookies();
			SharedPrefsUtil.putInt(context, PREF_NAME, PREF_KEY_LOGIN_TYPE, LOGIN_TYPE_NONE);
			SharedPrefsUtil.putString(context, PREF_NAME, PREF_KEY_PWD, null);
			MvcEventBus.post(new EmptyModel());
		}
	}

	/**
	 * checkForChange is true only for device login. On an IMSI change an ErrorInfo is posted and
	 * nothing is started or stored.
	 */
	private void saveLoginState(boolean checkForChange, boolean isTempPwd, boolean thirdParty, String bid, String uid, String nick, String avatar,
	                            List<Cookie> cookies, int loginType, int loginPlatform, String account, String pwd, String token, String provider) {
		if (checkForChange && isImsiChanged()) {
			// IMSI变化检查失败->登陆失败
			final String reason = "imsi was cheanged";
			MvcEventBus.post(new ErrorInfo(new ApiException(reason), "", reason));
		} else {
			accountSession.start(bid, uid, nick, avatar);
			// Records the current IMSI, which may be null, and the bid so the next check compares
			// against this login.
			sessionStore.putValue("i", TelephonyUtils.getImsi(context));
			sessionStore.putValue("b", bid);

			if (thirdParty) {
				loginStateManager.pushCookies();
			} else {
				loginStateManager.pullCookies();
			}
			// Stores per type only what loginByLastTime reads back; an unknown type leaves the
			// preferences unchanged.
			if(loginType==LOGIN_TYPE_ACCOUNT){
				SharedPrefsUtil.putInt(context, PREF_NAME, PREF_KEY_LOGIN_TYPE, loginType);
				SharedPrefsUtil.putString(context, PREF_NAME, PREF_KEY_PWD, pwd);
				SharedPrefsUtil.putString(context,PREF_NAME,PREF_KEY_ACCOUNT,account);
			}else if(loginType==LOGIN_TYPE_DEVICE){
				SharedPrefsUtil.putInt(context, PREF_NAME, PREF_KEY_LOGIN_TYPE, loginType);
			}else if(loginType==LOGIN_TYPE_THIRD_PARTY){
				SharedPrefsUtil.putInt(context, PREF_NAME, PREF_KEY_LOGIN_TYPE, loginType);
				SharedPrefsUtil.putInt(context, PREF_NAME, PREF_KEY_PLATFORM, loginPlatform);
				SharedPrefsUtil.putString(context,PREF_NAME,PREF_KEY_TOKEN,token);
				SharedPrefsUtil.putString(context,PREF_NAME,PREF_KEY_PROVIDER,provider);
			}
			// isTempPwd is true when the response had "modified_pwd": false.
			MvcEventBus.post(new FlagHolder(isTempPwd));
		}
	}

	public void saveLoginType(int loginType){
		SharedPrefsUtil.putInt(context, PREF_NAME, PREF_KEY_LOGIN_TYPE, loginType);
	}

	private void postLoginError(Throwable error, String code, String message) {
		MvcEventBus.post(new ErrorInfo(error, code, message));
	}

	/**
	 * Returns false when no IMSI is available. The first IMSI seen is recorded and counts as
	 * unchanged. For stored "A" and current "B" the result is true and "A" is kept.
	 */
	private boolean isImsiChanged() {
		// IMSI变化检查
		boolean isChanged = false;
		final String imsi = TelephonyUtils.getImsi(context);
		if (imsi != null) {
			final String oldImsi = sessionStore.getValue("i");
			if (oldImsi == null) {
				sessionStore.putValue("i", imsi);
			} else if (!imsi.equals(oldImsi)) {
				isChanged = true;
			}
		}
		return isChanged;
	}

	/**
	 * One callback per request. The token and provider fields can be overwritten by onSuccess
	 * before being stored.
	 */
	private class LoginCallback implements RequestCallback {
		// 为TRUE时保存登陆状态前先检查IMSI是否变化
		private boolean imsiCheck;
		private boolean thirdParty;
		private int loginType;
		private int platform;

		private String account,pwd,token,provider;

		public LoginCallback(boolean imsiCheck, boolean thirdParty, int loginType, int platform, String account, String pwd ,String token,String provider) {
			this.imsiCheck = imsiCheck;
			this.thirdParty = thirdParty;
			this.loginType = loginType;
			this.platform = platform;

			this.account=account;
			this.pwd=pwd;

			this.token=token;
			this.provider=provider;
		}

		@Override
		public void onSuccess(List<Cookie> result, JSONObject rawResp) {
			try {
				String bid = rawResp.getString("bid");
				String nick = rawResp.getString("nickname");
				String avatar = rawResp.getString("avatar");
				String uid = null;
				try {
					uid = rawResp.getString("uid");
				} catch (Exception e) {
					uid = null;
				}
				// When these keys are missing, the values given to the constructor are kept.
				try {
					provider = rawResp.getString("provider");
				} catch (Exception e) {
				}
				try {
					token = rawResp.getString("custom");
				} catch (Exception e) {
				}
				// A missing "modified_pwd" leaves isTempPwd false.
				boolean isTempPwd = false;
				try {
					isTempPwd = !rawResp.getBoolean("modified_pwd");
				} catch (Exception e) {
				}

				// "bind" is optional. Each platform token sits in its own try so a missing key
				// skips only that one, and empty tokens are not saved. Tokens are saved with
				// Long.MAX_VALUE as the second argument.
				JSONObject childObj = null;
				try {
					childObj = rawResp.getJSONObject("bind");
				} catch (Exception e) {
				}
				if (childObj != null) {
					try {
						String ftoken = childObj.getString("facebook");
						if (!TextUtils.isEmpty(ftoken)) {
							facebookToken.save(ftoken, Long.MAX_VALUE);
						}
					} catch (Exception e) {
					}

					try {
						String gtoken = childObj.getString("google");
						if (!TextUtils.isEmpty(gtoken)) {
							googleToken.save(gtoken, Long.MAX_VALUE);
						}
					} catch (Exception e) {
					}

					try {
						String ttoken = childObj.getString("twitter");
						if (!TextUtils.isEmpty(ttoken)) {
							twitterToken.save(ttoken, Long.MAX_VALUE);
						}
					} catch (Exception e) {
					}
				}
				saveLoginState(imsiCheck, isTempPwd, thirdParty, bid, uid, nick, avatar, result, loginType, platform, account, pwd, token, provider);

			} catch (JSONException e) {
				e.printStackTrace();
				postLoginError(e, "", e.toString());
			}
		}

		@Override
		public void onError(Throwable error, String code, String message) {
			postLoginError(error, code, message);
		}

		/**
		 * No event is posted, so listeners never hear about a cancelled login.
		 */
		@Override
		public void onCancel() {
		}
	}

}
