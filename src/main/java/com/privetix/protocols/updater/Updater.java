/*
 * Runs a two-step plugin update against a remote server. checkUpdate sends device and app details
 * as query parameters, stores the returned Response and sets canUpdate. dowaload then fetches the
 * package into the app cache and accepts it only when its MD5 matches the one in that stored
 * response. Each step clears mFinished before starting and calls finish() from its completion
 * callback, so waitFinish() can block a caller until the step ends. The constructor's plugin
 * argument, passed through Utils.getFileNameNoEx, is the base of every cache and target file name.
 */
package com.privetix.protocols.updater;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.protocols.common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Updater {

	private static final String TAG = Updater.class.getName();

	private String mAppIdentifier;

	/**
	 * Monitor for waitFinish and finish: finish sets mFinished under this lock and notifies, and
	 * waitFinish re-checks the flag in a loop, so a wake-up that happens before the wait starts is
	 * not lost.
	 */
	private Object mObject;

	// true when no check or download is running; waitFinish returns once it is set
	private volatile boolean mFinished = true;

	private String mAddonBasePath;

	Response mResponse;

    public boolean isUpdated_disable=false;

	private Context mContext;

	private String appkey = "0";

	// true表示可以更新，false表示不能更新
	boolean canUpdate = false;

	/**
	 * Non-null from the start of dowaload until onFinish handles result -1, -2 or 1; while it is
	 * set, further dowaload calls do nothing.
	 */
	DownloadTask mDownloadTask;

	private Constants mConstants;

	/**
	 *
	 * @param context
	 *            应用上下文
	 * @param pkgName 应用key，为空时使用默认值 "0"
	 * @param plugin 插件文件名
	 */
	public Updater(Context context,String pkgName, String plugin) {
		this.mContext = context;

		this.mAddonBasePath = Utils.getFileNameNoEx(plugin);

		if (!TextUtils.isEmpty(pkgName)) {
			this.appkey = pkgName;
		}

		// While this stays empty, getURLString uses mConstants.APP_PACKAGE for the app segment of
		// the request path.
		this.mAppIdentifier = "";

		this.mObject = new Object();
		
		mConstants = Constants.getInstance(mContext, mAddonBasePath);
	}

	public String getAddonBasePath() {
		return mAddonBasePath;
	}

    public Context getContext(){
        return mContext;
    }

	/**
	 * Returns at once if no step is running, since mFinished starts true; an interrupt ends the
	 * wait even if the step is still going.
	 */
	public void waitFinish() {
		synchronized (mObject) {
			try {
				while (!mFinished) {
					mObject.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private void finish() {
		synchronized (mObject) {
			mFinished = true;
			mObject.notifyAll();
		}
	}

	public void checkUpdate(final IOnCheckUpdateResultListener listener) {
		CheckUpdateTask checkUpdateTask = new CheckUpdateTask(this, new CheckUpdateTask.OnTaskListener() {
			@Override
			public void onFinish(Response response) {
				
				//解析出最新的版本信息
				String info = null;
				int result = Response.RESULT_ERROR;
				if (response != null) {
					
					// Only a non-null response updates canUpdate, so after a null response the
					// flag keeps whatever the previous check set.
					Updater.this.canUpdate = response.resultCode == Response.RESULT_FOUND_NEW;
					
					info = response.data == null ? null : response.data.toString();
					result = response.resultCode;
					mResponse = response;
				}
				if (listener != null) {
					listener.onCheckUpdateResult(result, info);
				}
				finish();
			}
		});
		try {
			mFinished = false;
			checkUpdateTask.execute(getURLString("json"));
			Log.d("@@@@", "检查更新");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void cancel() {
		if (mDownloadTask != null) {
			mDownloadTask.doCancel(true);
		}
	}

	public void dowaload(final IOnUpdateDownloadListener listener) {

		// Requires an earlier check that reported RESULT_FOUND_NEW; otherwise, or while a download
		// is still set, the call returns without starting anything or calling the listener.
		if (canUpdate && mDownloadTask == null) {
			Log.d("@@@@", "--------开始下载");
			String pathInCache = Utils.getAbsolutePathInCache(mContext, mAddonBasePath + ".apk");
			File file = new File(pathInCache);
			file.getParentFile().mkdirs();
			
			mDownloadTask = new DownloadTask(new DownloadTask.OnDownloadListener() {

				@Override
				public void onFinish(int result) {
					String path = getPathInCache("apk");
					File file = new File(path);
					// When result is 1 but no file exists, the switch is skipped, no listener
					// method runs and mDownloadTask stays set; any other code falls to default,
					// which also keeps mDownloadTask.
					if (file.exists() || result != 1) {
						switch (result) {
						case -1:
							file.delete();
							mDownloadTask = null;
							if (listener != null) {
								listener.onCancelUpdate();
							}
							break;
						case -2:
							file.delete();
							mDownloadTask = null;
							if (listener != null) {
								listener.onFailUpdate();
							}
							break;
						case 1:
							// A result of 1 is reported as success only when checkMD5 matches the
							// file against the md5 from the stored check response; otherwise it is
							// handled like -2.
							if (checkMD5(path)) {
								mDownloadTask = null;
								if (listener != null) {
									listener.onSuccessUpdate();
								}
							}else {
								file.delete();
								mDownloadTask = null;
								if (listener != null) {
									listener.onFailUpdate();
								}
							}
							
							break;

						default:
							break;
						}
					}
					// Runs for every result, so waitFinish is released even when no listener
					// method was called.
					finish();
				}

				@Override
				public void onStartUpdate(int max) {
					if (listener != null) {
						listener.onStartUpdate(max);
					}

				}

				@Override
				public void onProgressUpdate(int p) {
					if (listener != null) {
						listener.onProgressUpdate(p);
					}

				}
				
				private boolean checkMD5(String path){
					boolean verify = false;
					try {
						String verifyTemp = "";
						// Every entry is read and each one overwrites verifyTemp, so with several
						// entries the last entry's "md5" is the one used.
						for (int i = 0; i < mResponse.data.length(); i++) {
							JSONObject updateInfo = mResponse.data.getJSONObject(i);
							verifyTemp = updateInfo.getString("md5");

						}
						
						String verify_MD5 = verifyTemp;
						Log.d("@@@@", "md5=" + verify_MD5);
						
						boolean verify2 = MD5.checkMD5(verify_MD5, new File(path));

						if (!verify2) {
							Log.e("@@@@", "md5 不匹配");
						}
						else {
							verify=true;
						}
					} catch (JSONException e) {
						// A missing "md5" key or a non-object entry lands here and leaves verify
						// false, so the download counts as failed and the file is deleted.
						e.printStackTrace();
					}
					
					return verify;
				}
			});
			try {
				mFinished = false;
				mDownloadTask.execute(getURLString("apk"), getPathInCache("apk"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

    // 拼接更新服务器的请求地址
	private String getURLString(String format) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		// The path ends in api/2/apps/ plus the app segment; format comes first after "?" and
		// every later parameter uses "&", e.g.
		// ?format=apk&udid=…&os=Android&os_version=…&device=…&oem=…&app_version=…&aid=0 when no
		// app key was given.
		sb.append("https://update.example/");
		sb.append("api/2/apps/");
		sb.append(mAppIdentifier.equals("") ? mConstants.APP_PACKAGE : mAppIdentifier);
		sb.append("?format=" + format);

		String uuid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (uuid != null) {
			sb.append("&udid=" + URLEncoder.encode(uuid, "UTF-8"));
		}
		sb.append("&os=Android");
		sb.append("&os_version=" + URLEncoder.encode(mConstants.ANDROID_VERSION, "UTF-8"));
		sb.append("&device=" + URLEncoder.encode(mConstants.PHONE_MODEL, "UTF-8"));
		sb.append("&oem=" + URLEncoder.encode(mConstants.PHONE_MANUFACTURER, "UTF-8"));
		sb.append("&app_version=" + URLEncoder.encode(mConstants.APP_VERSION, "UTF-8"));
		sb.append("&aid=" + URLEncoder.encode(appkey, "UTF-8"));

		Log.d("@@@@", "url = " + sb.toString());
		return sb.toString();
	}

	/**
	 * Example: base "abc" and format "apk" give <cache dir>/abc.apk; a "/" in the base adds nested
	 * directory levels.
	 */
	final String getPathInCache(String format) {
		return UpdateHelper.getAbsolutePathInCache(mContext, mAddonBasePath + "." + format);
	}

	/**
	 * Copies the cached .apk to two files, <base>.apk and <base>new.apk, under the directory
	 * Utils.getAbsolutePathInDir resolves with MODE_PRIVATE.
	 */
	private void update() {
		String cachedPath = Utils.getAbsolutePathInCache(mContext, mAddonBasePath + ".apk");
		String addonPath = Utils.getAbsolutePathInDir(mContext, mAddonBasePath + ".apk", Context.MODE_PRIVATE);
		String addonPath_2 = Utils.getAbsolutePathInDir(mContext, mAddonBasePath + "new.apk", Context.MODE_PRIVATE);

		// 创建父目录
		File addonFile = new File(addonPath);
		addonFile.getParentFile().mkdirs();
		File addonFile_2 = new File(addonPath_2);
		addonFile_2.getParentFile().mkdirs();

		// 更新
		FileInputStream is;
		try {
			is = new FileInputStream(cachedPath);
			FileOutputStream os;
			try {
				os = new FileOutputStream(addonFile);
				Utils.copyStream(is, os);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A fresh stream starts at byte 0 of the cached file, however far the first copy read, and
		// the separate try blocks let this copy run even when the first one fails.
		try {
			is = new FileInputStream(cachedPath);
			FileOutputStream os;
			try {
				os = new FileOutputStream(addonFile_2);
				Utils.copyStream(is, os);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public interface IOnCheckUpdateResultListener {
		// 检查更新结果回调，info 为服务器返回的数据
		public void onCheckUpdateResult(int resultCode, String info);
	}
}
