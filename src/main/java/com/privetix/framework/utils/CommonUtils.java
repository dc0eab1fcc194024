/*
 * Holds a click-debounce check based on one shared timestamp, plus checks for whether a package is
 * installed and whether an Intent resolves to an activity.
 */
package com.privetix.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class CommonUtils {
	/**
	 * Shared by isFastDoubleClick and isLimitDuration, so a click accepted by one also starts the
	 * window for the other.
	 */
	private static long lastClickTime;  

	/**
	 * 秒级别的快速点击提示,防止重复点击
	 * 
	 * @return
	 * */
	public static boolean isFastDoubleClick() {  
	    long time = System.currentTimeMillis();
	    long timeD = time - lastClickTime;
	    // A rejected click does not move lastClickTime, so the window runs from the last accepted
	    // click: clicks at 0, 400 and 1100 ms return false, true, false.
	    if (0 < timeD && timeD < 1000) {   
	        return true;   
	    }   
	    lastClickTime = time;   
	    return false;   
	}

	/**
	 * 自定义限制多少时间内不连续点击
	 * 毫秒
	 * */
	public static boolean isLimitDuration(int duration) {  
	    long time = System.currentTimeMillis();
	    long timeD = time - lastClickTime;
	    // Same as isFastDoubleClick with the window set by duration in ms.
	    if (0 < timeD && timeD < duration) {   
	        return true;   
	    }   
	    lastClickTime = time;   
	    return false;   
	}
	
	/** 判断第三方应用程序是否已经安装
	 * @param context
	 * @param packageName
	 * @return
	 * */
	public static boolean isInstalled(Context context, String packageName) {  
        boolean isInstalled = false;  
        try {  
            PackageManager packageManager = context  
                    .getPackageManager();  
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // the result false.
            packageManager.getPackageInfo(packageName,  
                    0);  
            isInstalled = true;  
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }  
        return isInstalled;  
    } 
	
	
	//判断当前intent是否有可处理的Activity
	public static boolean isCallable(Context context, Intent intent) {
		 if (intent == null) {
			 return false;
		 }
		 // MATCH_DEFAULT_ONLY limits matches to activities declaring CATEGORY_DEFAULT.
		 List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
		                PackageManager.MATCH_DEFAULT_ONLY);
		 
		 return list.size() > 0;
	 }

}
