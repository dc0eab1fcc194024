/*
 * Standalone Application that also decides which application and context the addon uses. When
 * HostEnvironment is attached it returns the host's objects; otherwise it returns the instance the
 * constructor recorded. onCreate initialises PaidashiApp with that pair. A static list tracks the
 * activities that register themselves, and the last one added counts as the top.
 */
package com.privetix.paidashi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.privetix.addonsdk.api.HostEnvironment;

import java.util.ArrayList;

public class PaiApplication extends Application {
    public static boolean debugMode = false;
    private static PaiApplication instance = null;

    public PaiApplication() {
        instance = this;
    }

    public static Application getApplication() {
        if (HostEnvironment.isAttached()) {
            return HostEnvironment.getApplication();
        } else {
            return instance;
        }
    }

    public static Context getAppContext() {
        if (HostEnvironment.isAttached()) {
            return HostEnvironment.getPackageContext();
        } else {
            // If the host is not attached and no PaiApplication was ever constructed, instance is
            // null and this throws a NullPointerException.
            return instance.getApplicationContext();
        }
    }

    @Override
    public void onCreate() {
        Log.d("@@@@", "+++++++++++++++++++++++++ pai application");
        super.onCreate();
        // init gets the same pair that AddonMain.main passes when hosted.
        PaidashiApp.getInstance().init(getApplication(), getAppContext());
    }


    private static ArrayList<Activity> activityStack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // ArrayList.remove drops only the first matching entry, so an activity added twice stays
        // in the list once.
        activityStack.remove(activity);
    }

    public static Activity getTopActivity() {
        // Returns null when no activity is registered.
        return activityStack.size() == 0 ? null : activityStack.get(activityStack.size() - 1);
    }
}
