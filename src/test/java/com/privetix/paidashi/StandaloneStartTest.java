package com.privetix.paidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The standalone start, run in Robolectric (README): Android creates the manifest's application,
 * PaiApplication, whose onCreate runs PaidashiApp.init; then the launcher screen opens and what it
 * shows is printed. Run it with `mvn -B -q test -Dtest=StandaloneStartTest`. The home screen's
 * signature check stays in force: a build that isn't signed by the maker closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PaiApplication.class)
public class StandaloneStartTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        assertTrue(app instanceof PaiApplication);
        assertNotNull("init built the app's component", PaidashiApp.getInstance().getSdk());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        assertEquals(DashboardActivityV2.class.getName(), launch.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("screen shows:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("screen finished itself: " + activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.bottom_menu));
        assertTrue("the signature check closes an unsigned build", activity.isFinishing());

        // the log server listens for ever; the shared background thread still runs work
        PaidashiApp pai = PaidashiApp.getInstance();
        for (int i = 0; i < 200 && (pai.logServer == null || !pai.logServer.running); i++) {
            Thread.sleep(50);
        }
        assertTrue("the log server listens on its port", pai.logServer.running);
        CountDownLatch ran = new CountDownLatch(1);
        ThreadUtils.runOnBackgroundThread(ran::countDown);
        assertTrue("background work runs", ran.await(5, TimeUnit.SECONDS));
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
