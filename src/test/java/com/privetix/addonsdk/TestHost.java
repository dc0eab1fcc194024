package com.privetix.addonsdk;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches the add-on to a pretend host once per sandbox, the way a host does: through
 * ProxyAPI.initialize with its container activities and a callback object.
 */
public final class TestHost {
    static final String[] CONTAINERS = {"host.ContainerActivity", "host.ShareContainerActivity"};
    static final String ADDON_APK = "/data/app/testaddon.apk";

    /** What the host's callback received. */
    static final List<Object> received = new ArrayList<>();

    public static class Callback {
        public void onResult(Object event) {
            received.add(event);
        }
    }

    /** The host hands the add-on a context that names the add-on's package. */
    public static class AddonContext extends ContextWrapper {
        AddonContext(Application base) {
            super(base);
        }

        public String getAddonPackageName() {
            return "com.privetix.addonsdk.testaddon";
        }
    }

    public static void attach() {
        received.clear();
        if (ProxyAPI.isInited()) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        ProxyAPI.initialize(app, new AddonContext(app), CONTAINERS, ADDON_APK, new Bundle(), new Callback());
    }
}
