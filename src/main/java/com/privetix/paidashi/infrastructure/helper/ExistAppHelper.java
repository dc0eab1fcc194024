/*
 * Implements a press-twice-to-exit check. The first call shows a toast naming the app and returns
 * false. A second call within three seconds posts an exit AppEvent on the Bus and returns true. A
 * static flag holds the pending state, and a delayed background task clears it.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.content.Context;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.utils.StringUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AppEvent;

public class ExistAppHelper {

    private static final int WAIT_TIME = 1000 * 3; // 3S

    private static boolean sBackKeyDownFlag;

    public static boolean existApp(Context context) {

        boolean result;
        if (sBackKeyDownFlag) {

            result = true;
            Bus.post(new AppEvent("AppEvent_exit"));
        }
        else {
            // The flag is set before the toast so that a repeat call within the next 3000 ms takes
            // the exit branch.
            sBackKeyDownFlag = true;

            String appName = HostEnvironment.getApplication().getApplicationContext().getResources()
                    .getString(AddonToolsHelper.getResId("<host>.apk", "string", "app_name"));
            // If the host's app_name string is empty or null, the addon's own app_name is used
            // instead.
            if(StringUtil.isEmptyOrNull(appName)){
                appName = context.getResources().getString(R.string.app_name);
            }
            String tip=context.getResources().getString(R.string.exist_app_tip, appName);
            ToastHelper.error(context, tip);

            ThreadUtils.postOnBackgroundDelayed(new Runnable() {

                @Override
                public void run() {
                    sBackKeyDownFlag = false;
                }
            }, WAIT_TIME);

            result =false;
        }
        return result;
    }
}
