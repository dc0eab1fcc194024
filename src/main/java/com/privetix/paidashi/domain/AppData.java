/*
 * Holds app settings stored in SharedPreferences. The constructor loads them into fields through
 * parse() and publishes the object as the static instance. Most setters skip unchanged values;
 * otherwise they update the field, write the preference with apply(), and push recording, wifi and
 * watermark choices into PublishConfig or the Paidashi recorder config. Per-account recorder level
 * and watermark are saved under keys prefixed with a bid on logout. They are restored on login,
 * limited by the VIP level. The class also counts login-day streaks and keeps search history as
 * one underscore-joined string.
 */
package com.privetix.paidashi.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.privetix.framework.utils.StringUtil;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.infrastructure.helper.RecorderSetting;
import com.privetix.paidashi.infrastructure.helper.VipLevelHelper;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.publish.PublishConfig;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.util.List;

public class AppData {
    /**
     * The most recently constructed AppData, or null until a constructor has run.
     */
    private static AppData instance;
    /**
     * Set by parse(): true when the installed version code differs from the one stored in prefs.
     */
    private boolean mIsFirstTimeRun;
    private Context context;
    private SharedPreferences prefs;
    private boolean recordSound;
    private int sdkVersion;
    private boolean uploadOnlyWifi;
    public static final String PROPERTY_FIRST_TIME_UPLOAD = "1";

    public static final int NOT_VIP_RECORD_TIME = 121 * 1000;
    public static final int NOT_VIP_UPLOAD_DURATION = 122 * 1000;
    public static final int NOT_VIP_EXPORT_DURATION = 121 * 1000;

    /**
     * Starts false and is changed only through the setWaterMark overloads, which mirror it into
     * PublishConfig and the recorder config.
     */
    private boolean waterMark = false;
    public List<PhotoClipVO> photoClipVOs;

    private int resetVideoColor = 0;

    /**
     * Kept in memory only; no preference is read or written for it.
     */
    private boolean uploadLongVideo = false;
    private boolean hideRecorderBar = false;

    /**
     * Cached copies of the recorder settings, loaded in parse() with defaults 2 (level), 3 (fps)
     * and 2 (bitrate). The getters fall back to them when the stored value is 0.
     */
    private int recorderLevel;
    private int recorderBitrate;
    private int recorderFps;
    /**
     * searchHistory is the joined string as persisted, for example "cat_dog"; searchHistorys is
     * its split form ["cat","dog"].
     */
    private String searchHistory;
    private String[] searchHistorys;

    /**
     * parse() runs before instance is assigned, so getInstance() returns null while parsing and
     * until this constructor finishes.
     */
    public AppData(Context c, SharedPreferences prefs) {
        context = c;
        this.prefs = prefs;
        parse();
        instance = this;
    }

    public String getProperty(String propty) {
        return prefs.getString(propty, null);
    }

    public void setProperty(String property, String value) {
        prefs.edit().putString(property, value).apply();
    }

    /**
     * True when the property was never set or its value differs from the stored versionCode. For
     * example, with versionCode 42 stored, "41" gives true and "42" gives false. Since parse()
     * rewrites versionCode on upgrade, every marked property reads as first-time again after an
     * upgrade.
     */
    public boolean isPropertyFirstTime(String property) {
        boolean is = true;
        String ft = getProperty(property);
        if (ft != null) {
            int currentVersion = prefs.getInt("versionCode", 0);
            is = !ft.equals(String.valueOf(currentVersion));
        }

        return is;
    }

    /**
     * Pairs with isPropertyFirstTime: stamps the property with the current stored versionCode so
     * it stops counting as first-time.
     */
    public void updatePropertyToCurrentVersion(String property) {
        int currentVersion = prefs.getInt("versionCode", 0);
        setProperty(property, String.valueOf(currentVersion));
    }

    public static AppData getInstance() {
        return instance;
    }

    public boolean isFirstTimeRun() {
        return mIsFirstTimeRun;
    }

    /**
     * A changed versionCode counts as a first run. It stores the new code, resets hasShared and
     * restarts the login-day streak.
     */
    private void parse() {
        int myVersionCode = SystemUtil.getVersionCode(context);
        int storedVersionCode = prefs.getInt("versionCode", 0);
        // The editor is created only on a version change, so the batched apply() at the end writes
        // nothing on a normal start.
        SharedPreferences.Editor edit = null;
        Log.d("@@@@", "compare " + myVersionCode + "------------------------------" + storedVersionCode);
        if (myVersionCode != storedVersionCode) {
            mIsFirstTimeRun = true;
            edit = prefs.edit();
            edit.putInt("versionCode", myVersionCode);
            Log.d("@@@@", "设置新的versionCode" + myVersionCode);
            edit.putBoolean("hasShared", false);
            // Uses its own editor and applies immediately, independent of the batched edit, so the
            // login-day streak restarts from zero after an upgrade.
            setLoginDays(0);
        } else {
            mIsFirstTimeRun = false;
        }
        // Absent keys default to recording sound on and uploading only on wifi; both are pushed to
        // PublishConfig straight away.
        recordSound = prefs.getBoolean("recordSound", true);
        PublishConfig.getInstance().setRecordSound(recordSound);
        sdkVersion = prefs.getInt("sdkVersion", 0);
        uploadOnlyWifi = prefs.getBoolean("uploadOnlyWifi", true);
        PublishConfig.getInstance().setUploadOnOnlyWifi(uploadOnlyWifi);

        resetVideoColor = prefs.getInt("resetVideoColor", 0);

        recorderLevel = prefs.getInt("recorderLevel", 2);
        recorderFps = prefs.getInt("recorderFps", 3);
        recorderBitrate = prefs.getInt("recorderBitrate", 2);

        searchHistory = prefs.getString("searchHistory", "");

        // With an empty history, split("_") yields a one-element array holding "".
        searchHistorys = searchHistory.split("_");
        // Publishing quality is derived from the recorder level, so a missing preference yields
        // the quality for level 2.
        PublishConfig.getInstance().setQuality(RecorderSetting.getQuality(recorderLevel));

        if (edit != null) {
            edit.apply();
        }
    }

    public boolean isRecordSound() {
        return recordSound;
    }

    public void setRecordSound(boolean recordSound) {
        // Same pattern as the other setters: an equal value does nothing, so no preference write
        // or PublishConfig call happens.
        if (this.recordSound != recordSound) {
            this.recordSound = recordSound;
            prefs.edit().putBoolean("recordSound", recordSound).apply();
            PublishConfig.getInstance().setRecordSound(recordSound);
        }
    }

    public boolean isWaterMark() {
        return waterMark;
    }

    public void setWaterMark(boolean waterMark) {
        if (this.waterMark != waterMark) {
            this.waterMark = waterMark;
            prefs.edit().putBoolean("waterMark", waterMark).apply();
            syncPaidashiWaterMark(waterMark);
        }
    }

    /**
     * The recorder config may not exist yet; PublishConfig is updated either way.
     */
    private void syncPaidashiWaterMark(boolean waterMark) {
        PublishConfig.getInstance().setWaterMark(waterMark);
        if (Paidashi.getInstance().getRecorderConfig() != null)
            Paidashi.getInstance().getRecorderConfig().setWatermark(waterMark);
    }

    /**
     * Writes only the bid-prefixed key, not the global "waterMark" key, so it records that
     * account's choice.
     */
    public void setWaterMark(boolean waterMark, String bid) {
        if (this.waterMark != waterMark) {
            this.waterMark = waterMark;
            prefs.edit().putBoolean(bid + "vipWaterMarkSetting", this.waterMark).apply();
            syncPaidashiWaterMark(waterMark);
        }
    }

    public boolean isUploadOnlyWifi() {
        return uploadOnlyWifi;
    }

    public void setUploadOnlyWifi(boolean uploadOnlyWifi) {
        if (this.uploadOnlyWifi != uploadOnlyWifi) {
            this.uploadOnlyWifi = uploadOnlyWifi;
            prefs.edit().putBoolean("uploadOnlyWifi", uploadOnlyWifi).apply();
            PublishConfig.getInstance().setUploadOnOnlyWifi(uploadOnlyWifi);
        }
    }

    public boolean rememberUploadOnlyWifi() {
        return prefs.getBoolean("rememberUploadOnlyWifi", false);
    }

    public void setRememberUploadOnlyWifi(boolean value) {
        prefs.edit().putBoolean("rememberUploadOnlyWifi", value).apply();
    }

    /**
     * A stored non-zero level wins. Otherwise the cached field is used if positive, and only then
     * the suggested level. For example, stored 0 and cached 2 give 2.
     */
    public int getRecorderSettingLevel() {
        int level = prefs.getInt("recorderLevel", 0);
        if (level == 0 && recorderLevel > 0) {
            level = recorderLevel;
        } else if (level == 0) {
            level = RecorderSetting.getSuggestRecorderLevel(this);
        }
        return level;
    }

    public void setRecorderSettingLevel(int recorderLevel) {
        if (this.recorderLevel != recorderLevel) {
            this.recorderLevel = recorderLevel;
            prefs.edit().putInt("recorderLevel", recorderLevel).apply();
            PublishConfig.getInstance().setQuality(RecorderSetting.getQuality(recorderLevel));
        }
    }

    public int getRecorderBitrate() {
        int level = prefs.getInt("recorderBitrate", 0);
        if (level == 0 && recorderBitrate > 0) {
            level = recorderBitrate;
        } else if (level == 0) {
            level = RecorderSetting.getSuggestRecorderLevel(this);
        }
        return level;
    }

    public void setRecorderBitrate(int pRecorderBitrate) {
        if (recorderBitrate != pRecorderBitrate) {
            recorderBitrate = pRecorderBitrate;
            prefs.edit().putInt("recorderBitrate", recorderBitrate).apply();
        }
    }

    public int getRecorderFps() {
        int level = prefs.getInt("recorderFps", 0);
        if (level == 0 && recorderFps > 0) {
            level = recorderFps;
        } else if (level == 0) {
            level = RecorderSetting.getSuggestRecorderLevel(this);
        }
        return level;
    }

    public void setRecorderFps(int pRecorderFps) {
        if (recorderFps != pRecorderFps) {
            recorderFps = pRecorderFps;
            prefs.edit().putInt("recorderFps", recorderFps).apply();
        }
    }

    /**
     * Saves the current cached level under the account's key so loginAction can restore it.
     */
    public void setVipRecordSettingLevel(String bid) {
        prefs.edit().putInt(bid + "vipRecordLevelSetting", recorderLevel).apply();
    }

    public boolean isHideRecorderBar() {
        // Re-reads the preference on every call and overwrites the field, so setHideRecorderBar
        // compares against the last value read or set.
        hideRecorderBar = prefs.getBoolean("hideRecorderBar", false);
        return hideRecorderBar;
    }

    public void setHideRecorderBar(boolean value) {
        if (hideRecorderBar != value) {
            hideRecorderBar = value;
            if (hideRecorderBar) {
                // The bar is shown or hidden through ActivityNavigator before the new value is
                // persisted.
                ActivityNavigator.hideRecorderBar();
            } else {
                ActivityNavigator.showRecorderBar();
            }
            prefs.edit().putBoolean("hideRecorderBar", value).apply();
        }
    }

    public int getSuggestLevel() {
        return prefs.getInt("suggestLevel", 0);
    }

    public void setSuggestLevel(int suggestLevel) {
        prefs.edit().putInt("suggestLevel", suggestLevel).apply();
    }

    public void setSdkVersion(int _sdkVersion) {
        if (sdkVersion != _sdkVersion) {
            sdkVersion = _sdkVersion;
            prefs.edit().putInt("sdkVersion", sdkVersion).apply();
        }
    }

    public int getVideoSourceType() {
        return prefs.getInt("videoSourceType", 1);
    }

    public void setVideoSourceType(int videoSourceType) {
        prefs.edit().putInt("videoSourceType", videoSourceType).apply();
    }

    public boolean getRememberShowVideoSourceType() {
        return prefs.getBoolean("rememberShowVideoSourceType", true);
    }

    public void setRememberVideoSourceType(boolean isShow) {
        prefs.edit().putBoolean("rememberShowVideoSourceType", isShow).apply();
    }

    public int getSdkVersion() {
        return sdkVersion;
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

    public String getVersion() {
        // The three package getters below query PackageManager on every call; if the package is
        // not found they return "", 0 or "" respectively.
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public int getVerionCode() {
        int code = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public String getPackageName() {
        String packageName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public String getShareVersion() {
        return prefs.getString("shareVersion", "");
    }

    public void setShareVersion(String version) {
        prefs.edit().putString("shareVersion", version).apply();
    }

    public boolean checkLogin() {
        boolean b = false;
        // Whole days since the Unix epoch in UTC, for example 86,400,000 ms gives day 1.
        long loginDayDiff = System.currentTimeMillis() / (1000 * 3600 * 24);
        // loginDays is a small state machine (0 → 1 → 2) measured against loginDayCounts, which
        // changes only when the streak restarts. Trace: a first call on day 100 records 100 and
        // sets state 1. A call on day 101 sees a difference of 1 and sets state 2. A later call
        // still on day 101 sees a difference of 1 in state 2 and returns true. A call on day 102
        // sees a difference of 2 and restarts at 1 with 102.
        if (getLoginDays() == 0) {
            setLoginDayCounts(loginDayDiff);
            setLoginDays(1);
        } else if (getLoginDays() == 1) {
            long dayCount = loginDayDiff - getLoginDayCounts();
            if (dayCount != 1) {
                setLoginDayCounts(loginDayDiff);
                setLoginDays(1);
            } else {
                setLoginDays(2);
            }
        } else if (getLoginDays() == 2) {
            long dayCount = loginDayDiff - getLoginDayCounts();
            if (dayCount != 1) {
                setLoginDayCounts(loginDayDiff);
                setLoginDays(1);
            } else {
                b = true;
            }
        }

        return b;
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

    public void setLoginDayCounts(long days) {
        prefs.edit().putLong("loginDayCounts", days).apply();
    }

    public String getHelperMD5() {
        return prefs.getString("helperMD5", "");
    }

    public void setHelperMD5(String md5) {
        prefs.edit().putString("helperMD5", md5).apply();
    }

    public String getHelperName() {
        return prefs.getString("helperName", "pds_help");
    }

    public void setHelperName(String name) {
        prefs.edit().putString("helperName", name).apply();
    }

    public void setHasShared(boolean hasShared) {
        prefs.edit().putBoolean("hasShared", hasShared).apply();
    }

    /**
     * Reset to false by parse() whenever the app version changes.
     */
    public boolean getHasShared() {
        return prefs.getBoolean("hasShared", false);
    }

    /**
     * The account's level and watermark are saved before they are capped and cleared, so the saved
     * values are the ones loginAction later restores.
     */
    public void logoutAction(String bid) {
        prefs.edit().putInt(bid + "vipRecordLevelSetting", recorderLevel).apply();
        prefs.edit().putBoolean(bid + "vipWaterMarkSetting", waterMark).apply();

        // The level is capped at 2 for the logged-out state, and the global watermark is switched
        // off.
        if (getRecorderSettingLevel() > 2) {
            setRecorderSettingLevel(2);
        }
        setWaterMark(false);
    }

    public void loginAction(String bid, int vipLevel) {
        // A saved level of 0 means nothing was stored for this account, so the current level is
        // left unchanged.
        int level = prefs.getInt(bid + "vipRecordLevelSetting", 0);
        boolean waterMark = prefs.getBoolean(bid + "vipWaterMarkSetting", false);

        Log.e("loginAction", "" + vipLevel);
        if (level > 0) {
            // A level that RecorderSetting reports as over the VIP limit drops to 2 before it is
            // applied, which also updates PublishConfig quality.
            if (RecorderSetting.isLevelLimit(level, vipLevel)) {
                level = 2;
            }

            setRecorderSettingLevel(level);
        }

        // The saved watermark is restored only when VipLevelHelper allows watermarks for this VIP
        // level. Otherwise it is forced off under the account's key.
        if (VipLevelHelper.canWaterMarket(vipLevel)) {
            setWaterMark(waterMark, bid);
        } else {
            setWaterMark(false, bid);
        }
        Log.e("loginAction", waterMark + "---" + vipLevel);
    }

    public boolean isUploadLongVideo() {
        return uploadLongVideo;
    }

    public void setUploadLongVideo(boolean uploadLongVideo) {
        this.uploadLongVideo = uploadLongVideo;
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

    public void setSearchHistory(String string) {
        prefs.edit().putString("searchHistory", string).apply();
    }

    public String[] getSearchHistory() {
        // Loads lazily from prefs when the field is null. An empty string gives an empty array
        // instead of [""].
        if (searchHistory == null) {
            searchHistory = prefs.getString("searchHistory", "");
        }

        if (StringUtil.isEmptyOrNull(searchHistory)) {
            searchHistorys = new String[]{};
        } else {
            searchHistorys = searchHistory.split("_");
        }
        return searchHistorys;
    }

    public void addSearchHistory(String key) {
        // An empty history takes the key with no separator. Otherwise duplicates and blank keys
        // are ignored and "_" + key is appended, so "cat" plus "dog" becomes "cat_dog". Either
        // path persists the result.
        if (StringUtil.isEmptyOrNull(searchHistory)) {
            searchHistory += key;
            searchHistorys = searchHistory.split("_");
        } else {
            // The array is null after clearSearchHistory, so the duplicate scan is skipped.
            if (searchHistorys != null) {
                for (String ss : searchHistorys) {
                    if (ss.equals(key)) {
                        return;
                    }
                }
            }
            if(StringUtil.isEmptyOrNull(key.trim())){
                return;
            }
            searchHistory += ("_" + key);
            searchHistorys = searchHistory.split("_");
        }
        setSearchHistory(searchHistory);
    }

    //清空数据
    public void clearSearchHistory() {
        prefs.edit().putString("searchHistory", "").apply();
        searchHistory = "";
        // getSearchHistory rebuilds the array from the now-empty string on its next call.
        searchHistorys = null;
    }
}
