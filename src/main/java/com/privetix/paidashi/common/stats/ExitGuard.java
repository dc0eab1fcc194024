/*
 * Implements a press-back-twice-to-exit rule: the first press shows a toast naming the app and
 * sets a static flag, and a second press while the flag is set posts an exit AppEvent.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AppEvent;

public class ExitGuard {
	/**
	 * Set on a back press and cleared by the delayed reset posted through ThreadUtils, so it is
	 * volatile and both sides see the latest value.
	 */
	static volatile boolean exitPending;
	private static final int EXIT_DELAY_MS = 3000;
	/**
	 * Returns true only for the exiting press; e.g. presses at 0s and 1s return false then true,
	 * but presses at 0s and 4s both return false because the flag was cleared at 3s.
	 */
	public static boolean handleBackPressed(Context context) {
		boolean exit;
		if (!exitPending) {
			// first time -> take care of it, don't exit
			exitPending = true;
			// read the host app's name, fall back to our own
            Context appContext = HostEnvironment.getApplication().getApplicationContext();
            String appName = appContext.getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));
            if(StringUtils.isEmpty(appName)){
            	appName = context.getResources().getString(R.string.app_name);
            }
            String message = context.getResources().getString(R.string.exist_app_tip, appName);
            
            ToastUtil.showSuperToastAlt(context, message);

			// after 3s the exitPending flag gets cleared
			Runnable runnable = new ExitFlagResetRunnable();
			ThreadUtils.postOnBackgroundDelayed(runnable, EXIT_DELAY_MS);

			exit = false;
		} else {
			// exit
			MvcEventBus.post(new AppEvent("AppEvent_exit"));
			exit = true;
		}
		
		return exit;
		
	}
}
