/*
 * Static helpers that open screens and drive the recorder bar. Launches build an explicit Intent
 * for a class and start it from an Activity or Fragment, or route a ready Intent through the host
 * add-on environment when one is attached. Recorder-bar calls wrap a Runnable task in a
 * RunnerRequest and run it on the event bus's async thread with no response callback.
 */
package com.privetix.paidashi.common.stats;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;

public class ActivityNavigator {

    /**
     * Set true by the first startRecorderBar call; nothing here resets it.
     */
    public static boolean started = false;

    public static void startIntent(Context context, Class<?> cls, Intent intent
    ) {
        // A null intent means the caller gave only a class; the built intent gets
        // FLAG_ACTIVITY_NEW_TASK, which a non-Activity Context needs in order to start an
        // activity.
        if (intent == null) {
            intent = new Intent(context, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When attached to a host, the host launches the intent and the given context is not used
        // to start it.
        if (HostEnvironment.isAttached()) {
            AddonTools.showActivityFromHost(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivityWithExtras(activity, cls, new Bundle());
    }

    public static void startActivityWithExtras(Activity activity, Class<?> cls, Bundle bundle) {
        startActivityForResult(activity, cls, bundle, -1);
    }

    public static void startActivityForResult(
            Activity activity, Class<?> cls, Bundle bundle, int requestCode
    ) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, Class<?> cls) {
        startFromFragmentWithExtras(fragment, cls, null);
    }

    public static void startFromFragmentWithExtras(Fragment fragment, Class<?> cls, Bundle bundle
    ) {
        startFromFragmentForResult(fragment, cls, bundle, -1);
    }

    public static void startFromFragmentForResult(
            Fragment fragment, Class<?> cls, Bundle bundle, int requestCode
    ) {
        // Returns silently when the fragment is null or detached, since the Intent needs its
        // Activity as context.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }


    public static boolean startRecorderBar(Context context) {
        // Returns the previous flag value: false on the first call and true on every later one,
        // while the task is queued every time.
        boolean temp = started;
        started = true;
        MvcEventBus
                .execute(new RunnerRequest(new StartBigRecorderBarTask()), null, ThreadMode.asyncThread);
        return temp;
    }

    public static void cancelRecorderNotification() {
        MvcEventBus
                .execute(new RunnerRequest(new CancelNotificationTask()), null, ThreadMode.asyncThread);
    }

    public static void showRecorderBar() {
        MvcEventBus
                .execute(new RunnerRequest(new ShowRecorderBarTask()), null, ThreadMode.asyncThread);
    }

    public static void hideRecorderBar() {
        MvcEventBus
                .execute(new RunnerRequest(new HideRecorderBarTask()), null, ThreadMode.asyncThread);
    }

}
