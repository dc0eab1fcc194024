/*
 * Keeps the app's settings in SharedPreferences and caches several of them in fields. When some
 * settings change, it also passes them on to PublishState, the recorder and ActivityNavigator. The
 * constructor runs initPreferences, which detects a new install version, loads the cached fields
 * and seeds PublishState, and then publishes itself as the static instance. Cached setters compare
 * against the field and write only on change, while the other accessors read or write prefs
 * directly on every call. The VIP methods snapshot the level and watermark under uid-prefixed keys
 * and restore them later. Search history is held as one "_"-joined string alongside its split
 * parts.
 */
package com.privetix.paidashi.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.ApiLevels;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.publish.PublishState;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.util.List;

/**
 * 配置存储全局仓库
 * 
 */
public class SettingsStore {

	public static final String DEFAULT_FLAG = "1";

	/**
	 * 2 * 60 * 1000 + 1000 = 121000 ms, which is two minutes plus one second.
	 */
	public static final int SHORT_LIMIT_MS = 2 * 60 * 1000 + 1000;

	/**
	 * 8 * 60 * 1000 + 1000 = 481000 ms, one second more than MAX_DURATION_MS (480000).
	 */
	public static final int RECORD_LIMIT_MS = 8 * 60 * 1000 + 1000;

	public static final int MAX_DURATION_MS = 8 * 60 * 1000;

	/**
	 * Each constructor call sets this as its last step, so getInstance returns null until a
	 * SettingsStore is built and returns the most recently built one after that.
	 */
	private static SettingsStore instance;
	private SharedPreferences prefs;

	private Context context;

	public SettingsStore(Context context, SharedPreferences sp) {
		this.context = context;
		prefs = sp;
		// initPreferences reads context and prefs, so both must be assigned before it runs.
		initPreferences();

		instance = this;
	}

	public static SettingsStore getInstance() {
		return instance;
	}

	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public void putString(String key, String val) {
		prefs.edit().putString(key, val).apply();
	}

	/**
	 * Returns true when the key is absent or its stored string differs from the decimal form of
	 * the stored versionCode. Example: with versionCode 42 and the key holding "41" it returns
	 * true; after markVersion(key) the key holds "42" and it returns false until the version
	 * changes again.
	 */
	public boolean isVersionStale(String key) {
		String ver = getString(key);
		if (ver == null || !ver.equals(
				String.valueOf(prefs.getInt("versionCode", 0)))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stores the current versionCode under the key, so isVersionStale(key) returns false for the
	 * rest of this version.
	 */
	public void markVersion(String key) {
		putString(key, String.valueOf(prefs.getInt("versionCode", 0)));
	}

	/**
	 * 判断是否为当前版本安装（升级）后的第一次运行
	 */
	private boolean versionChanged;
	/**
	 * Set once by initPreferences; it keeps its value for the life of this instance.
	 */
	public boolean isVersionChanged() {
		return versionChanged;
	}

	private boolean waterMark = false;                  //是否显示水印
	private boolean recordSound = false;                  //是否录制声音
	private boolean uploadOnlyWifi = false;               //是否仅在WiFi下上传
	/**
	 * Held only in memory with no preference key behind it, so each new instance starts at false.
	 */
	private boolean uploadLongVideo = false;
	private int recorderLevel = 1;                        //录制质量
	private int sdkVersion = 0;                           //sdk版本号
	private int resetVideoColor = 0;                      //视频还原颜色
	private String searchHistory;                         //搜索历史记录
	private int shakeSetting;
	/**
	 * The split form of searchHistory. initPreferences stores [""] for an empty history,
	 * getSearchHistoryArray gives an empty array, and clearSearchHistory sets it to null.
	 */
	private String[] historyParts;
	private boolean recorderBarHidden = false;            //悬浮条显示
	/**
	 * Loaded once from "Channel" with a fixed default; nothing in this class writes it back.
	 */
	public String channel;                         //渠道标识
	private boolean clickRecord = false;

	public List<PhotoClipVO> photoClips;

	/**
	 * Kept in memory only, like uploadLongVideo.
	 */
	private boolean suppressFlag = false;
	private int cachedVersion;

	/**
	 * On a version change, this writes the new versionCode, resets "hasShared" and sets
	 * loginDays back to 0. Then every cached field is loaded and PublishState is seeded, so it
	 * starts in step with the stored settings.
	 */
	private void initPreferences() {
		int curVersion = RomUtils.getVersionCode(context);
		// A missing versionCode reads as 0, so a first run counts as a version change unless
		// RomUtils reports 0.
		int compareVersion = prefs.getInt("versionCode", 0);
		SharedPreferences.Editor editor = null;
		Log.d("@@@@", "compare " + curVersion + "------------------------------" + compareVersion);
		if (curVersion != compareVersion) {
			versionChanged = true;
			// The editor's writes reach prefs only at the apply at the end, so prefs keep the old
			// versionCode until then.
			editor = prefs.edit();
			editor.putInt("versionCode", curVersion);
			Log.d("@@@@", "设置新的versionCode" + curVersion);
			editor.putBoolean("hasShared", false);
			// setLoginDays applies its own edit at once, which resets the checkDailyLogin streak.
			setLoginDays(0);
		} else {
			versionChanged = false;
		}

		// Defaults to true when the key is absent; uploadOnlyWifi below does the same.
		recordSound = prefs.getBoolean("recordSound", true);
		PublishState.getInstance().setPending(recordSound);

		sdkVersion = prefs.getInt("sdkVersion", 0);

		uploadOnlyWifi = prefs.getBoolean("uploadOnlyWifi", true);
		PublishState.getInstance().setUploading(uploadOnlyWifi);

		resetVideoColor = prefs.getInt("resetVideoColor", 0);

		recorderLevel = prefs.getInt("recorderLevel", 1);

		searchHistory = prefs.getString("searchHistory", "");
		// Splitting an empty string yields one empty element, so historyParts is never null after
		// this line.
		historyParts = searchHistory.split("_");

		clickRecord = prefs.getBoolean("isClickRecord", false);

		channel = prefs.getString("Channel", "官方");
		shakeSetting = prefs.getInt("shake", 0);
		Log.d("Channel", "init Channel" + channel);
		// Uses the level loaded above, so the load of recorderLevel must stay before this line.
		PublishState.getInstance().setProgress(AppContextHolder.getQualityCode(recorderLevel));  //初始化

		// editor is non-null only when the version changed.
		if (editor != null) {
			editor.apply();
		}
	}

	public boolean isRecordSound() {
		return recordSound;
	}

	/**
	 * Writes and notifies only on a change; calling it with the current value does nothing.
	 */
	public void setRecordSound(boolean recordSound) {
		if (this.recordSound != recordSound) {
			this.recordSound = recordSound;
			prefs.edit().putBoolean("recordSound", recordSound).apply();
			PublishState.getInstance().setPending(recordSound);
		}
	}

	public boolean isWaterMark() {
		return waterMark;
	}

	public void setWaterMark(boolean waterMark) {
		if (this.waterMark != waterMark) {
			this.waterMark = waterMark;
			prefs.edit().putBoolean("waterMark", waterMark).apply();
			// Sends the new value to PublishState and, if one exists, to the live recorder.
			applyWaterMark(waterMark);
		}
	}

	/**
	 * When no recorder exists yet, only PublishState receives the value.
	 */
	private void applyWaterMark(boolean waterMark) {
		PublishState.getInstance().setFinished(waterMark);

		if (PaidashiManager.getInstance().getRecorder() != null) {
			PaidashiManager.getInstance().getRecorder().setWaterMark(
					waterMark);
		}
	}

	/**
	 * Shares the waterMark field with setWaterMark but saves under uid + "vipWaterMarkSetting"
	 * instead of "waterMark"; for example, uid "u1" gives the key "u1vipWaterMarkSetting".
	 */
	public void setVipWaterMark(boolean waterMark, String uid) {
		if (this.waterMark != waterMark) {                           //VIP是否录屏时带水印
			this.waterMark = waterMark;                                    //同uid对应，跟VIP绑定
			prefs.edit().putBoolean(uid + "vipWaterMarkSetting", this.waterMark).apply();
			applyWaterMark(waterMark);
		}
	}

	public boolean isUploadLongVideo() {
		return uploadLongVideo;
	}

	public void setUploadLongVideo(boolean uploadLongVideo) {
		this.uploadLongVideo = uploadLongVideo;
	}

	public boolean isUploadOnlyWifi() {
		return uploadOnlyWifi;
	}

	public void setUploadOnlyWifi(boolean uploadOnlyWifi) {      //仅在wifi条件下上传
		if (this.uploadOnlyWifi != uploadOnlyWifi) {
			this.uploadOnlyWifi = uploadOnlyWifi;
			prefs.edit().putBoolean("uploadOnlyWifi", uploadOnlyWifi).apply();
			PublishState.getInstance().setUploading(uploadOnlyWifi);
		}
	}

	/**
	 * Read straight from prefs on every call; never cached.
	 */
	public boolean isRememberUploadOnlyWifi() {
		return prefs.getBoolean("rememberUploadOnlyWifi", false);
	}

	public void setRememberUploadOnlyWifi(boolean rememberUploadOnlyWifi) {
		prefs.edit().putBoolean("rememberUploadOnlyWifi", rememberUploadOnlyWifi).apply();
	}

	/**
	 * A stored 0 or an absent key means unset. The in-memory level is used first if positive,
	 * otherwise AppContextHolder.getDefaultQuality. Negative stored values are returned
	 * unchanged.
	 */
	public int getRecorderLevel() {
		// After setRecorderLevel(0), both the stored and the cached value are 0, so
		// AppContextHolder.getDefaultQuality decides the result.
		int level = prefs.getInt("recorderLevel", 0);
		if (level == 0 && recorderLevel > 0) {
			level = recorderLevel;
		} else if (level == 0) {
			level = AppContextHolder.getDefaultQuality(this);
		}

		return level;
	}

	public void setRecorderLevel(int recorderLevel) {
		if (this.recorderLevel != recorderLevel) {
			this.recorderLevel = recorderLevel;
			prefs.edit().putInt("recorderLevel", recorderLevel).apply();
			// Updates the quality code on every level change so PublishState stays in step with
			// the level.
			PublishState.getInstance().setProgress(AppContextHolder.getQualityCode(recorderLevel));
		}
	}

	public void saveVipRecordLevel(String uid) {
		// Saves the cached field, not the fallback that getRecorderLevel may compute.
		prefs.edit().putInt(uid + "vipRecordLevelSetting", recorderLevel).apply();
	}

	public boolean isRecorderBarHidden() {
		// Refreshes the cache from prefs, so setRecorderBarHidden compares against the value last
		// read here, or against false if it was never read.
		recorderBarHidden = prefs.getBoolean("hideRecorderBar", false);
		return recorderBarHidden;
	}

	public void setRecorderBarHidden(boolean hide) {
		if (this.recorderBarHidden != hide) {
			this.recorderBarHidden = hide;
			if (this.recorderBarHidden) {
				// The bar is shown or hidden before the new flag is saved.
				ActivityNavigator.hideRecorderBar();
			} else {
				ActivityNavigator.showRecorderBar();
			}
			prefs.edit().putBoolean("hideRecorderBar", hide).apply();
		}
	}

	public int getSuggestLevel() {
		return prefs.getInt("suggestLevel", 0);
	}

	public void setSuggestLevel(int suggestLevel) {
		prefs.edit().putInt("suggestLevel", suggestLevel).apply();
	}

	public void setSdkVersion(int sdkVersion) {
		if (this.sdkVersion != sdkVersion) {
			this.sdkVersion = sdkVersion;
			prefs.edit().putInt("sdkVersion", this.sdkVersion).apply();
		}
	}

	public int getVideoSourceType() {
		return prefs.getInt("videoSourceType", 1);
	}

	public void setVideoSourceType(int sourceType) {
		prefs.edit().putInt("videoSourceType", sourceType).apply();
	}

	public boolean isRememberVideoSourceType() {
		return prefs.getBoolean("rememberShowVideoSourceType", true);
	}

	public void setRememberVideoSourceType(boolean rememberVideoSourceType) {
		prefs.edit().putBoolean("rememberShowVideoSourceType", rememberVideoSourceType).apply();
	}

	public int getSdkVersion() {
		return this.sdkVersion;
	}

	public int getSelfRootFailedCount() {
		return prefs.getInt("selfRootFailedCount", 0);
	}

	public void setSelfRootFailedCount(int count) {
		prefs.edit().putInt("selfRootFailedCount", count).apply();
	}

	public int getRootToolVersion() {
		return prefs.getInt("rootToolVersion", 1);
	}

	public void setRootToolVersion(int version) {
		prefs.edit().putInt("rootToolVersion", version).apply();
	}

	public String getAppVersionName() {
		String versionName = "";
		try {
			// Looks up this app's own package; on NameNotFoundException it returns the default "".
			// getAppVersionCode returns 0 and getPackageName returns "" in the same case.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public int getAppVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public String getPackageName() {
		String packageName = "";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			packageName = packageInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageName;
	}

	public String getShareVersion() {
		return prefs.getString("shareVersion", "");
	}

	public void setShareVersion(String shareVersion) {
		prefs.edit().putString("shareVersion", shareVersion).apply();
	}

	public boolean checkDailyLogin() {
		// Dividing epoch milliseconds by 86400000 gives a whole-day index, so days roll over at
		// UTC midnight.
		long days = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
		// loginDays works as a state machine. At 0 it records today and moves to 1. At 1 it moves
		// to 2 only if today is the day after the stored day; otherwise it restarts at 1 from
		// today.
		if (getLoginDays() == 0) {
			setLoginDayCounts(days);
			setLoginDays(1);
		} else if (getLoginDays() == 1) {
			if (days - getLoginDayCounts() == 1) {
				// The stored day is not advanced here, so it still marks the first day of the run.
				setLoginDays(2);
			} else {
				setLoginDayCounts(days);
				setLoginDays(1);
			}
		} else if (getLoginDays() == 2) {
			// Trace: the first call on day 100 stores 100 and sets 1, and the first call on day
			// 101 sets 2. Another call on day 101 sees 101 - 100 = 1 and returns true without
			// changing state. On day 102 the gap is 2, so the run restarts at 1.
			if (days - getLoginDayCounts() == 1) {
				return true;
			} else {
				setLoginDayCounts(days);
				setLoginDays(1);
			}
		}
		// A loginDays value above 2 also ends here, with no change.
		return false;
	}

	public int getLoginDays() {
		return prefs.getInt("loginDays", 0);
	}

	public void setLoginDays(int days) {
		prefs.edit().putInt("loginDays", days).apply();
	}

	public long getLoginDayCounts() {
		return prefs.getLong("loginDayCounts", 0);
	}

	public void setLoginDayCounts(long counts) {
		prefs.edit().putLong("loginDayCounts", counts).apply();
	}

	public String getHelperMd5() {
		return prefs.getString("helperMD5", "");
	}

	public void setHelperMd5(String md5) {
		prefs.edit().putString("helperMD5", md5).apply();
	}

	public String getHelperName() {
		return prefs.getString("helperName", "pds_help");
	}

	public void setHelperName(String name) {
		prefs.edit().putString("helperName", name).apply();
	}

	public void setHasShared(boolean shared) {
		prefs.edit().putBoolean("hasShared", shared).apply();
	}

	public boolean isHasShared() {
		return prefs.getBoolean("hasShared", false);
	}

	/**
	 * Snapshots the current level and watermark before downgrading them; reversing the order would
	 * save the downgraded values. It then caps the level at 2 and turns the watermark off through
	 * the normal setters, which notify others only on a change.
	 */
	public void saveVipSettings(String uid) {
		prefs.edit().putInt(uid + "vipRecordLevelSetting", recorderLevel).apply();
		prefs.edit().putBoolean(uid + "vipWaterMarkSetting", this.waterMark).apply();

		if (getRecorderLevel() > 2) {
			setRecorderLevel(2);
		}
		setWaterMark(false);
	}

	/**
	 * A saved level of 0 means nothing was saved and leaves the level unchanged.
	 * isSupportedForType can replace the saved level with 2. The saved watermark is restored only
	 * when ApiLevels.isAtLeastApi11 accepts loginWay; otherwise it is forced off.
	 */
	public void applyVipSettings(String uid, int loginWay) {
		int recordLevel = prefs.getInt(uid + "vipRecordLevelSetting", 0);
		boolean waterMarkSetting = prefs.getBoolean(uid + "vipWaterMarkSetting", false);

		Log.e("loginAction", loginWay+"");

		// The level goes through setRecorderLevel, so prefs and PublishState change only when the
		// result differs from the cached level.
		if (recordLevel > 0) {
			if (AppContextHolder.isSupportedForType(recordLevel, loginWay)) {
				recordLevel = 2;
			}
			setRecorderLevel(recordLevel);
		}

		if (ApiLevels.isAtLeastApi11(loginWay)) {  //能否应用水印
			setVipWaterMark(waterMarkSetting, uid);  //设置水印值
		} else  {
			// setVipWaterMark writes under the same uid key, so when the cached watermark is on,
			// this also replaces that uid's saved watermark with false.
			setVipWaterMark(false, uid);  //VIP等级不够无法使用其记录的配置
		}

		Log.e("loginAction", waterMarkSetting + "---" + loginWay);
	}

	public boolean isSuppressFlag() {
		return suppressFlag;
	}

	public void setSuppressFlag(boolean suppressFlag) {
		this.suppressFlag = suppressFlag;
	}

	public int getResetVideoColor() {
		return resetVideoColor;
	}

	public void setResetVideoColor(int resetVideoColor) {
		if (this.resetVideoColor != resetVideoColor) {
			this.resetVideoColor = resetVideoColor;

			prefs.edit().putInt("resetVideoColor", resetVideoColor).apply();
		}

	}

	/**
	 * Writes prefs only; the cached searchHistory and historyParts stay as they are.
	 */
	public void setSearchHistory(String searchHistory) {
		prefs.edit().putString("searchHistory", searchHistory).apply();
	}

	public String[] getSearchHistoryArray() {
		// Loads lazily only when the field is null; otherwise it uses the cached string even if
		// prefs have changed.
		if (searchHistory == null) {
			searchHistory = prefs.getString("searchHistory", "");
		}
		if (StringUtils.isEmpty(searchHistory)) {
			historyParts = new String[] {};
		} else {
			// String.split drops trailing empty parts, so "a_b_" yields [a, b].
			historyParts = searchHistory.split("_");
		}

		return historyParts;
	}

	public void addSearchHistory(String visually) {
		// An empty history takes the term with no separator and skips the duplicate and blank
		// checks below.
		if (StringUtils.isEmpty(searchHistory)) {
			searchHistory += visually;
			historyParts = searchHistory.split("_");
		} else {
			if (historyParts != null) {
				// The duplicate check is exact and case-sensitive; a repeated term returns before
				// anything is written.
				for (String s : historyParts) {
					if (s.equals(visually)) {
						return;
					}
				}
			}
			if (StringUtils.isEmpty(visually.trim())) {
				return;
			}
			// Example: adding "c" to "a_b" gives "a_b_c" with parts [a, b, c]. A term that
			// contains "_" is read back later as several parts.
			searchHistory += "_" + visually;
			historyParts = searchHistory.split("_");
		}

		setSearchHistory(searchHistory);
	}

	public void clearSearchHistory() {
		prefs.edit().putString("searchHistory", "").apply();
		searchHistory = "";
		// Leaves historyParts null; addSearchHistory guards against that, and
		// getSearchHistoryArray rebuilds it.
		historyParts = null;
	}

	public boolean isClickRecord() {
		return clickRecord;
	}

	public void setClickRecord(boolean clickRecord) {
		// Unlike most setters here, it saves on every call, even when the value is unchanged.
		this.clickRecord = clickRecord;
		prefs.edit().putBoolean("isClickRecord", this.clickRecord).apply();
	}

	public int getShakeSetting() {
		return shakeSetting;
	}

	public void setShakeSetting(int shakeSetting) {
		if(this.shakeSetting != shakeSetting){
			this.shakeSetting = shakeSetting;
			prefs.edit().putInt("shake", this.shakeSetting).apply();
		}

	}
}
