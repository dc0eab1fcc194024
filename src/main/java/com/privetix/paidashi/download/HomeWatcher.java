/*
 * Polls the foreground task once a second on a background thread. When a launcher (home screen)
 * app comes to the front while the recorder bar is in NONE mode, it posts a SHOW_SMALL event and
 * stops itself. start gathers launcher package names from the package manager before starting the
 * thread; stop clears that list and the running flag, which ends the loop. allowStart has to be
 * called before the first start, and all state is static, so there is one watcher per process.
 */
package com.privetix.paidashi.download;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;

import java.util.ArrayList;
import java.util.List;

public class HomeWatcher {

    /**
     * Null while stopped; stop clears it, which also ends the polling loop, so readers copy it to
     * a local before using it.
     */
    private static volatile List<String> homePackages;
    private static Context context;
    private static HomeWatchThread watchThread;
    /**
     * Package seen in the last poll; it is kept across stop and start, so the same package found
     * again after a restart does not trigger.
     */
    private static String lastForeground;
    /**
     * Set by allowStart and read only by start. Nothing shown here resets it to false.
     */
    public static boolean startAllowed;
    private static volatile boolean running = false;

    public static void start(Context c) {
        // This parses as (!running && startAllowed) || (watchThread != null &&
        // !watchThread.isAlive()). From the initial state, with startAllowed false and no thread,
        // no watcher starts.
        if (!running && startAllowed || watchThread != null && !watchThread.isAlive()) {
            running = true;
            context = c;
            watchThread = new HomeWatchThread();
            loadHomePackages();
            watchThread.start();
            Log.d("@@@@", "HomeWatcher start");

        }
    }

    public static boolean isRunning() {
        return running;
    }

    public static void allowStart(Context c) {
        HomeWatcher.startAllowed = true;
    }

    private static class HomeWatchThread extends Thread {
        /**
         * Index into the task list; it moves past tasks with no running activities and goes back
         * to 0 when it passes the end or after a task is handled.
         */
        private int taskIndex = 0;

        @Override
        public void run() {
            while (running && homePackages != null) {

                ActivityManager acm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // At most one task is asked for, so once taskIndex passes 0 the size check below
                // resets it and waits a second.
                List<ActivityManager.RunningTaskInfo> rt = acm.getRunningTasks(1);

                if (rt == null || taskIndex >= rt.size()) {
                    try {
                        taskIndex = 0;
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                ActivityManager.RunningTaskInfo t = rt.get(taskIndex);
                if (t.numRunning > 0) {
                    ComponentName topActivity = t.baseActivity;
                    if (topActivity != null) {
                        // Acts only when the front package changes, so staying on the home screen
                        // posts the event once.
                        if (!topActivity.getPackageName().equals(lastForeground)) {
                            lastForeground = topActivity.getPackageName();
                            List<String> packages = homePackages;
                            if (lastForeground != null && packages != null) {
                                boolean isHomePackage = packages.contains(lastForeground);
                                Log.d("@@@@", lastForeground + "------------------homewatcher----------" + String.valueOf(isHomePackage));

                                if (isHomePackage) {
                                    if (RecorderBarController.runLifecycle().getCurrentMode() == RecorderBarMode.NONE) {
                                        RecorderBarEventInternal recEvent = new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL);
                                        MvcEventBus.post(recEvent);
                                        // Stopping here clears running, so the sleep below is
                                        // skipped and the loop ends at its next check.
                                        HomeWatcher.stop();
                                    }

                                }
                            }
                        }
                    }
                    try {
                        taskIndex = 0;
                        if (running) {
                            sleep(1000);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    taskIndex++;
                }

            }
        }
    }

    private static void loadHomePackages() {
        homePackages = new ArrayList<String>();

        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Collects every activity that can answer the default HOME intent; more than one launcher
        // may be installed, and each one counts.
        final List<ResolveInfo> ril = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (final ResolveInfo ri : ril) {
            homePackages.add(ri.activityInfo.packageName);
        }
    }

    public static void stop() {
        if (!running) return;
        homePackages = null;
        running = false;
        // The interrupt ends a sleep early; the thread catches it, finds running false and leaves
        // the loop.
        watchThread.interrupt();
        Log.d("@@@@", "HomeWatcher stop");

    }

}
