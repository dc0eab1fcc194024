/*
 * Static helpers for opening permission screens and checking the overlay-window permission.
 * openPermissionSettings builds a permission editor intent for the version strings v5 and v6 from
 * RomUtils.getMiuiVersion and falls back to the application details screen when nothing can handle
 * it. hasFloatWindowPermission reads the app op through checkAppOp on API 19 and above, and
 * isPermissionGranted picks between that check and fixed answers by ROM.
 */
package com.privetix.paidashi.common.stats;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;

import com.privetix.framework.utils.ReflectUtils;
import com.privetix.framework.utils.RomUtils;

import java.lang.reflect.Method;

public class PermissionHelper {
    /**
     * 打开MIUI权限编辑页面，不可用时打开应用详情设置
     */
    public static void openPermissionSettings(Context ctx) {
        String miuiVersion;
        // For any version other than v5 or v6 the intent keeps only its action, and whether it
        // resolves decides the path taken.
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miuiVersion = RomUtils.getMiuiVersion();
        PackageInfo pkgInfo = null;
        if ("v5".equalsIgnoreCase(miuiVersion)) {
            try {
                pkgInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(
                        ctx.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            localIntent.setClassName(ctx.getPackageName(),
                    "com.miui.securitycenter.permission.AppPermissionsEditor");
            localIntent.putExtra("extra_package_uid", pkgInfo.applicationInfo.uid);
        } else if ("v6".equalsIgnoreCase(miuiVersion)) {
            localIntent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", ctx.getApplicationContext().getPackageName());
        }
        // When the intent resolves but ctx is not an Activity, nothing is started and the fallback
        // is not used either.
        if (RomUtils.isIntentAvailable(ctx, localIntent)) {
            if (ctx instanceof Activity) {
                ((Activity)ctx).startActivityForResult(localIntent, 2);
            }
        } else {
            openAppDetailsSettings(ctx, ctx.getApplicationContext().getPackageName());
        }
    }

    /**
     * 打开 App 具体设置
     * 从 API 9 开始
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void openAppDetailsSettings(Context ctx, String pkgName) {
        Intent localIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", pkgName, null));
        }
        if (RomUtils.isIntentAvailable(ctx, localIntent)) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
            // application context.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(localIntent);
        } else {
            System.out.println("intent is not available!");
        }
    }

    /**
     * 检查是否有悬浮窗口权限
     * 
     * @param context Context of necessity
     * @return boolean 是否有悬浮窗口权限
     */
    public static boolean hasFloatWindowPermission(Context context) {
        boolean result = true;
        // From API 19 the answer comes from the app op; on older versions it depends only on one
        // bit of ApplicationInfo.flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24: app op for system alert window
            result = checkAppOp(context, 24);
        } else {
            if ((context.getApplicationInfo().flags & 0x8000000) == 0) {
                result = false;
            }
        }
        return result;
    }
    
    /**
     * 检查设备是否提供了权限授予的页面,正常能返回true
     */
    public static boolean isPermissionGranted(Context context){
    	// Returns hasFloatWindowPermission when RomUtils.isMiui is true, false for isFlyme or
    	// isEmui, and true otherwise; the checks run in that order, so the first match decides.
    	boolean grant = true;
    	if(RomUtils.isMiui()){
			grant = hasFloatWindowPermission(context);
    	}else if(RomUtils.isFlyme()){
    		grant = false;
    	}else if(RomUtils.isEmui()){
    		grant = false;
		}else {
			grant = true;
		}
    	return grant;
    }
    
    /**
     * True only when RomUtils.isMiui holds and the device runs API 19 or newer, the level
     * checkAppOp needs.
     */
    public static boolean isMiuiPermissionSupported() {
        return RomUtils.isMiui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 检查操作是否允许，每个call背后都使用对应的 app ops（@Link AppOpsManager）
     * 
     * @param op
     *            操作
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsMgr = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            try {
                // Outside an incoming binder call this is the app's own uid, so the check normally
                // applies to this app.
                int callingUid = Binder.getCallingUid();
                // Any reflection failure is printed and falls through to false, as does any mode
                // other than MODE_ALLOWED.
                Method checkOpMethod = ReflectUtils.getMethod(appOpsMgr.getClass(),
                        "checkOp", int.class,  int.class, String.class);
                Integer result = (Integer) checkOpMethod.invoke(appOpsMgr, op, callingUid, context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
