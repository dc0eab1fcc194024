package com.privetix.paidashi;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.protocol.paidashi.event.RequestReadyStateEvent;
import com.privetix.protocol.paidashi.event.ResponseReadyStateEvent;
import com.privetix.protocol.paidashi.event.StartDashboardEvent;
import com.privetix.protocols.event.BusEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-on start, run in Robolectric (README): this class does the host's part and no more. It
 * hands the add-on its container activities through ProxyAPI.initialize, which calls
 * AddonMain.main, then asks whether the add-on is ready and posts the host event that opens the
 * dashboard, and prints what the add-on answered and which screen opened. Run it with `mvn -B -q test -Dtest=HostStartTest`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostStartTest {

    /** What a host hands over: the callback that receives the add-on's events. */
    public static class HostCallback {
        final List<Object> answers = new ArrayList<>();

        public void onResult(Object event) {
            answers.add(event);
            System.out.println("add-on answered: " + event.getClass().getSimpleName()
                    + (event instanceof BusEvent ? " " + ((BusEvent) event).getType() + " = " + ((BusEvent) event).getData() : ""));
        }
    }

    /** The add-on's context, naming the add-on's package. */
    public static class AddonContext extends ContextWrapper {
        AddonContext(Application base) {
            super(base);
        }

        public String getAddonPackageName() {
            return "com.privetix.paidashi";
        }
    }

    @Test
    public void hostOpensTheDashboard() {
        Application host = RuntimeEnvironment.getApplication();
        HostCallback callback = new HostCallback();
        String[] containers = {"host.ContainerActivity", "host.ShareContainerActivity",
                "host.UserCenterContainerActivity", "host.VideoContainerActivity"};
        ProxyAPI.initialize(host, new AddonContext(host), containers, "/data/app/paidashi.apk",
                new Bundle(), callback);

        ProxyAPI.postEvent(new RequestReadyStateEvent("ready", "1"));
        ProxyAPI.postEvent(new StartDashboardEvent());

        Intent opened = shadowOf(host).getNextStartedActivity();
        System.out.println("container: " + opened.getComponent().getClassName());
        System.out.println("screen: " + opened.getStringExtra("__target_activity_class__"));
        assertTrue(callback.answers.get(0) instanceof ResponseReadyStateEvent);
        assertEquals("1", ((BusEvent) callback.answers.get(0)).getToken());
        assertTrue("the started add-on is ready", ((ResponseReadyStateEvent) callback.answers.get(0)).isReady());
        // the dashboard runs in the host's user-centre container (index 2)
        assertEquals(containers[2], opened.getComponent().getClassName());
        assertEquals(DashboardActivityV2.class.getName(), opened.getStringExtra("__target_activity_class__"));
    }
}
