package com.privetix.paidashi.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;
import com.privetix.protocol.paidashi.event.NotificationRecorderBarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 10: the recorder bar service, started with the extras RecorderBarEventHandler gives it,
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
}
