package com.privetix.paidashi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocol.paidashi.event.RequestReadyStateEvent;
import com.privetix.protocol.paidashi.event.StartDashboardEvent;
import com.privetix.protocols.event.BusEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The add-on start, run in Robolectric (README): this class does the host's part and no more. It
 * hands the add-on its container activities through ProxyAPI.initialize, which calls
 * AddonMain.main, then asks whether the add-on is ready and posts the host event that opens the
 * dashboard, and prints what the add-on answered and which screen opened. Run it with `mvn -B -q test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostExample {

    /** What a host hands over: the callback that receives the add-on's events. */
    public static class HostCallback {
        public void onResult(Object event) {
            System.out.println("add-on answered: " + event.getClass().getSimpleName()
                    + (event instanceof BusEvent ? " " + ((BusEvent) event).getType() : ""));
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
        String[] containers = {"host.ContainerActivity", "host.ShareContainerActivity",
                "host.UserCenterContainerActivity", "host.VideoContainerActivity"};
        ProxyAPI.initialize(host, new AddonContext(host), containers, "/data/app/paidashi.apk",
                new Bundle(), new HostCallback());

        ProxyAPI.postEvent(new RequestReadyStateEvent("ready", "1"));
        ProxyAPI.postEvent(new StartDashboardEvent());

        Intent opened = shadowOf(host).getNextStartedActivity();
        System.out.println("container: " + opened.getComponent().getClassName());
        System.out.println("screen: " + opened.getStringExtra("__target_activity_class__"));
    }
}
