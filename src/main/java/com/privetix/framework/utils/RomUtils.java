package com.privetix.framework.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Device, ROM and app checks: which phone ROM runs (MIUI, EMUI, Flyme, Smartisan), which flavour
 * of the app this is (by package name), screen sizes, installing and starting apps.
 */
public class RomUtils {

    private static long lastTouchTime;

    // ---- ROM ----

    static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean manufacturerIs(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    /** The MIUI version name, such as "V7"; empty on other ROMs. */
    public static String getMiuiVersion() {
        return systemProperty("ro.miui.ui.version.name");
    }

    public static boolean isMiui() {
        return !StringUtils.isEmpty(getMiuiVersion());
    }

    public static boolean isMiui(Context context) {
        return isMiui();
    }

    public static boolean isMiuiRom(Context context) {
        return isMiui();
    }

    public static boolean isXiaomi() {
        return manufacturerIs("xiaomi");
    }

    public static boolean isHuawei() {
        return manufacturerIs("huawei");
    }

    public static boolean isEmui() {
        return !StringUtils.isEmpty(systemProperty("ro.build.version.emui"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isSmartisan() {
        return manufacturerIs("smartisan");
    }

    /** A ROM that limits floating windows or background work: MIUI, EMUI, Flyme or Smartisan. */
    public static boolean isSpecialRom() {
        return isMiui() || isEmui() || isFlyme() || isSmartisan();
    }

    public static boolean isSpecialRom(Context context) {
        return isSpecialRom();
    }

    public static boolean isCustomRom(Context context) {
        return isSpecialRom();
    }

    public static boolean needFullScreen(Context context) {
        return isMiui();
    }

    public static boolean isRooted(Context context) {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Screen recording needs MediaProjection (Android 5.0) or root. */
    public static boolean isRecorderBarSupported(Context context) {
        return Build.VERSION.SDK_INT >= 21 || isRooted(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** The floating bar can't show: the user is to be told to grant the overlay permission. */
    public static boolean needsWarning(Context context) {
        return !hasOverlayPermission(context);
    }

    public static void openRomPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        if (isIntentAvailable(activity, intent)) {
            activity.startActivity(intent);
        }
    }

    // ---- app flavour ----

    private static boolean packageContains(Context context, String name) {
        return context != null && context.getPackageName().toLowerCase().contains(name);
    }

    public static boolean isPaiMaster(Context context) {
        return packageContains(context, "paidashi");
    }

    public static boolean isSmartPixel(Context context) {
        return packageContains(context, "smartpixel");
    }

    public static boolean isCoolPixel(Context context) {
        return packageContains(context, "coolpixel");
    }

    public static boolean isGoPlay(Context context) {
        return packageContains(context, "goplay");
    }

    public static boolean isLupingMaster(Context context) {
        return packageContains(context, "luping");
    }

    /** Runs as an add-on inside a host app (the context's package is not the add-on's own). */
    public static boolean isSupported(Context context) {
        return context != null && !context.getPackageName().startsWith("com.privetix.paidashi");
    }

    /** The saved login is renewed at every start, standalone (no host application) as well as inside a host. */
    public static boolean shouldAutoLogin(Context context) {
        return true;
    }

    /** Page statistics are logged in release builds inside a host, not in debuggable ones. */
    public static boolean isLoggingEnabled(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /** The "UMENG_CHANNEL" meta-data of the application, or "" when none is set. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // ---- screen ----

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The shorter side of the screen in pixels. */
    public static int getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private static int dimenOfSystem(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenOfSystem(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenOfSystem(context, "navigation_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getNavigationBarHeight(context);
    }

    /** Hides the soft keyboard when a touch goes down outside the focused view. */
    public static void hideSoftInput(Activity activity, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        int[] location = new int[2];
        focus.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        boolean inside = x >= location[0] && x <= location[0] + focus.getWidth()
                && y >= location[1] && y <= location[1] + focus.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /** Keeps the time of the last touch (SystemClock.uptimeMillis) for getLastTouchTime(). */
    public static void recordTouchEvent(Activity activity, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = SystemClock.uptimeMillis();
        }
    }

    public static long getLastTouchTime() {
        return lastTouchTime;
    }

    // ---- apps ----

    public static boolean isIntentAvailable(Context context, Intent intent) {
        List<?> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && !list.isEmpty();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startApp(Context context, String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The app's process is in the foreground; no context (no host attached) is not. */
    public static boolean isAppOnTop(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHostForeground(Context context) {
        return isAppOnTop(context);
    }

    /** Lets the media scanner index a downloaded file. */
    public static void markDownloaded(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /** Deletes a cache file or folder. */
    public static void clearCache(Context context, String path) {
        FileUtils.delete(new File(path));
    }
}
