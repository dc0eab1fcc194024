package com.privetix.paidashi.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.download.HomeWatcher;
import com.privetix.paidashi.library.draggable.OverlayManager;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.NotificationRecorderBarEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The recorder bar service, started with the extras RecorderBarEventHandler gives it,
 * adds and removes the bar's overlay windows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class RecorderServiceTest {

    /** What the bar tells the host about its notification. */
    public static class Notifications {
        final List<String> types = new ArrayList<>();

        public void onEvent(NotificationRecorderBarEvent event) {
            types.add(event.getType());
        }
    }

    /**
     * The bar (a process singleton) would add its windows through the first test's window manager, which
     * Robolectric has replaced since, so that a third test's removal finds the root of the one before: each
     * test adds them through its own.
     */
    @Before
    public void overlaysThroughThisTestsWindowManager() {
        Context app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setField(OverlayManager.getInstance(app), "windowManager",
                app.getSystemService(Context.WINDOW_SERVICE));
    }

    private static Intent extra(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), RecorderService.class).putExtra(name, true);
    }

    @Test
    public void startExtrasShowSwitchAndHideTheBar() {
        RecorderService service = Robolectric.buildService(RecorderService.class, extra("showRecorderBarBig"))
                .create().startCommand(0, 1).get();
        RecorderBarController bar = RecorderBarController.getInstance();
        View big = bar.getBigView();
        View small = ReflectionHelpers.getField(bar, "smallView");
        Notifications host = new Notifications();
        PrivetixBus.init();
        PrivetixBus.register(host);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(RecorderBarMode.BIG, bar.getCurrentMode());
            assertTrue(big.isAttachedToWindow());

            service.onStartCommand(extra("showRecorderBarSmall"), 0, 2);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(RecorderBarMode.SMALL, bar.getCurrentMode());
            assertTrue(small.isAttachedToWindow());
            assertFalse(big.isAttachedToWindow());

            service.onStartCommand(extra("cancelRecorderNotification"), 0, 3);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("hide_bar", host.types.get(host.types.size() - 1));

            service.onStartCommand(extra("hideRecorderBar"), 0, 4);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(RecorderBarMode.NONE, bar.getCurrentMode());
            assertFalse(small.isAttachedToWindow());
            assertFalse(big.isAttachedToWindow());
        } finally {
            PrivetixBus.unRegister(host);
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theHideSwitchKeepsTheBarHiddenWhenTheAppIsLeft() {
        RecorderService service = Robolectric.buildService(RecorderService.class, extra("showRecorderBarBig"))
                .create().startCommand(0, 1).get();
        View small = ReflectionHelpers.getField(RecorderBarController.getInstance(), "smallView");
        try {
            // 隐藏悬浮录制条 on, standalone: the handler starts the service
            MvcEventBus.post(new RecorderBarEvent(RecorderBarMode.HIDE_RECORDER_BAR));
            shadowOf(Looper.getMainLooper()).idle();
            service.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 2);
            // leaving the app: the home watcher shows the small bar
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(small.isAttachedToWindow());
            assertEquals(View.INVISIBLE, small.getVisibility());
        } finally {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theSmallBarShowsARecordingStartedAfterAStopOnTheBigBar() {
        // the hide switch off (another test may have left it on), then the big bar
        Robolectric.buildService(RecorderService.class, extra("showRecorderBar")).create().startCommand(0, 1)
                .get().onStartCommand(extra("showRecorderBarBig"), 0, 2);
        View small = ReflectionHelpers.getField(RecorderBarController.getInstance(), "smallView");
        try {
            // a recording (as ScreenRecorderCommand.setStatus reports it), shown by the small bar
            // once the big bar's auto-hide collapses it; the user opens the big bar, stops and
            // starts again; the auto-hide collapses it again
            report(RecorderStatus.RECORDING);
            collapse(RecorderBarEventInternal.HIDE_BIG);
            collapse(RecorderBarEventInternal.HIDE_SMALL);
            report(RecorderStatus.STOPED);
            report(RecorderStatus.RECORDING);
            collapse(RecorderBarEventInternal.HIDE_BIG);
            // what the small bar shows (isLeftSide replays it on each layout)
            assertTrue(small.isShown());
            assertEquals(RecorderStatus.RECORDING, ReflectionHelpers.getField(small, "status"));
        } finally {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void report(RecorderStatus status) {
        MvcEventBus.post(new RecorderCallBackEvent(RecorderCallBackEvent.STATUS_CHANGE_TYPE, 0, status, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collapse(String type) {
        MvcEventBus.post(new RecorderBarEventInternal(type));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void leavingAfterAStopAndANewStartShowsTheBar() throws Exception {
        Robolectric.buildService(RecorderService.class).create();
        View small = ReflectionHelpers.getField(RecorderBarController.getInstance(), "smallView");
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        HomeWatcher.allowStart(app);
        Thread watcher = null;
        try {
            // the home's trip to the back (a stop), then the app's return (a new start); again until the
            // watcher's thread loses its race to the list of launchers (start loads the list before the
            // thread runs, so it never does)
            for (int i = 0; i < 100 && (watcher == null || watcher.isAlive()); i++) {
                HomeWatcher.stop();
                if (watcher != null) {
                    watcher.join();
                }
                HomeWatcher.start(app);
                watcher = ReflectionHelpers.getStaticField(HomeWatcher.class, "watchThread");
                watcher.join(20);
            }
            // the user leaves for the launcher
            ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
            home.numRunning = 1;
            home.baseActivity = new ComponentName(launcher.activityInfo.packageName, "Launcher");
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(home));
            for (int i = 0; i < 30 && !small.isAttachedToWindow(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(small.isAttachedToWindow());
        } finally {
            HomeWatcher.stop();
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
