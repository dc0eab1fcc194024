package com.privetix.paidashi.presentation.recorderbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.protocol.paidashi.data.RecorderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The floating recorder bar: shown as an overlay window, its buttons send the recorder commands
 * and its assistant icon opens the app's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class RecorderBarTest {

    /** Sees the commands the bar sends on their way to the recorder command. */
    public static class Commands {
        final List<String> types = new ArrayList<>();

        public void onEvent(RecorderEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void bigBarIsAnOverlayItsButtonsSendTheRecorderEventsAndItsIconOpensTheHome() {
        RecorderBarController controller = RecorderBarController.runLifecycle();
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        shadowOf(Looper.getMainLooper()).idle();

        RecorderBarView bar = controller.getBigView();
        assertEquals(RecorderBarMode.BIG, controller.getCurrentMode());
        assertTrue(bar.isAttachedToWindow());
        assertNotNull(bar.startBtn);

        Commands commands = new Commands();
        MvcEventBus.register(commands);
        try {
            bar.startBtn.performClick();
            bar.pauseBtn.performClick();
            bar.resumeBtn.performClick();
            // a stop within 2 s of the start is ignored
            bar.stopBtn.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            bar.stopBtn.performClick();
            // the assistant icon, standalone: the app's home opens
            bar.currentPanel.findViewById(R.id.assistantIcon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            MvcEventBus.unregister(commands);
            // the bar is a process-wide overlay: take it down before this test's window goes
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(RecorderEvent.START_TYPE, RecorderEvent.PAUSE_TYPE,
                RecorderEvent.RESUME_TYPE, RecorderEvent.STOP_TYPE), commands.types);
        // the start's capture consent (AuthRecordActivity) may open before or after the home
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(DashboardActivityV2.class.getName()));
    }

    @Test
    public void theSmallBarAnimatesItsIconOnTheSideItIsDraggedTo() {
        RecorderBarController controller = RecorderBarController.runLifecycle();
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
        shadowOf(Looper.getMainLooper()).idle();
        RecorderBarView2 small = controller.smallView;
        try {
            // docked on the right, it is dragged to the left edge and back: each time the icon
            // of the side it docks on is the one that animates while recording
            int[] right = small.getPosition();
            for (int x : new int[] {5, right[0] + 5}) {
                int[] from = small.getPosition();
                small.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0] + 5, from[1] + 5, 0));
                small.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, from[1] + 5, 0));
                small.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, from[1] + 5, 0));
                shadowOf(Looper.getMainLooper()).idle();
                small.updateStatus(RecorderStatus.RECORDING);
                assertEquals(View.VISIBLE, ((View) small.assistantIcon.getParent()).getVisibility());
                assertSame(small.animation, small.assistantIcon.getBackground());
                assertSame(small.assistantIcon, small.animation.getCallback());
            }
            assertEquals(View.VISIBLE, small.rightPanel.getVisibility());
        } finally {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
