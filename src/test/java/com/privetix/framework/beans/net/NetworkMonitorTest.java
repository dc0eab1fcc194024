package com.privetix.framework.beans.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.library.network.NetworkType;
import com.privetix.paidashi.library.register.receiver.NetworkMonitor;
import com.privetix.paidashicore.PaidashiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A change of the device's network, broadcast as CONNECTIVITY_ACTION, reaches the uploader's
 * listener as 1 (wifi), 2 (mobile) or 3 (none), and the publish screen as a NetworkType.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class NetworkMonitorTest {

    /** What the publish screen hears. */
    public static class Seen {
        final List<String> types = new ArrayList<>();

        public void onEventMainThread(NetworkType type) {
            types.add(type.getTypeName());
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void networkBecomes(Integer type, String name) {
        NetworkInfo info = null;
        if (type != null) {
            info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                    NetworkInfo.State.CONNECTED);
            // a device names its network; the shadow leaves the name out
            ReflectionHelpers.setField(info, "mTypeName", name);
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkChangesReachTheUploaderAndThePublishScreen() {
        // the uploader's monitor, as the publish manager takes it from the graph
        RequestStateListener monitor = PaidashiManager.getInstance().getObjectGraph().getNetState();
        final List<Integer> changes = new ArrayList<>();
        monitor.setNetworkListener(new ProgressListener() {
            @Override
            public void onNetworkChange(int state) {
                changes.add(state);
            }
        });
        // the publish screen's monitor
        Seen seen = new Seen();
        MvcEventBus.register(seen);
        new NetworkMonitor(app).register();

        networkBecomes(ConnectivityManager.TYPE_WIFI, "WIFI");
        networkBecomes(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        networkBecomes(null, null);
        assertEquals(Arrays.asList(1, 2, 3), changes);
        assertEquals(Arrays.asList("WIFI", "MOBILE", ""), seen.types);

        // the publish manager's unregister ends the uploader's listening
        monitor.unregister();
        networkBecomes(ConnectivityManager.TYPE_WIFI, "WIFI");
        assertEquals(3, changes.size());
        MvcEventBus.unregister(seen);
    }
}
