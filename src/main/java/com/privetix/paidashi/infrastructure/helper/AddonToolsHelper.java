/*
 * Looks up a resource id by type and name in "<host>.apk" through AddonTools, and also passes the
 * app's host package whenever one is set.
 */
package com.privetix.paidashi.infrastructure.helper;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.framework.utils.StringUtil;
import com.privetix.paidashi.PaidashiApp;

public class AddonToolsHelper {

    public static int getResId(String addonApkPath, String resType, String resName){
        if (StringUtil.isEmptyOrNull(PaidashiApp.getInstance().hostPackage)){
            return AddonTools.getResId("<host>.apk", resType, resName);
        }
        return AddonTools.getResId(PaidashiApp.getInstance().hostPackage, "<host>.apk", resType, resName);
    }
}
