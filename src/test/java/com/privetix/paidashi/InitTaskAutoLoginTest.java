package com.privetix.paidashi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AccountEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * InitTask, the start-up work of init2, asks for the auto-login only when the add-on runs inside
 * a host app; the standalone app logs in from its own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTaskAutoLoginTest {

    public static class Seen {
        final List<String> account = new ArrayList<>();

        public void onEvent(AccountEvent event) {
            account.add(event.getType());
        }
    }

    private final Seen seen = new Seen();

    @Before
    public void setUp() throws Exception {
        AppGraph.startInHost();
        MvcEventBus.register(seen);
    }

    @After
    public void tearDown() throws Exception {
        MvcEventBus.unregister(seen);
        hostApplication(RuntimeEnvironment.getApplication());
    }

    private static void hostApplication(Application host) throws Exception {
        Field field = ProxyAPI.class.getDeclaredField("application");
        field.setAccessible(true);
        field.set(null, host);
    }

    private void runInitTask() {
        PaidashiApp app = PaidashiApp.getInstance();
        MvcEventBus.unregister(app.coreSdk);
        new InitTask(app).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void autoLoginIsAskedOnlyInsideAHost() throws Exception {
        // the app's own package: the standalone start
        runInitTask();
        assertEquals(0, seen.account.size());

        hostApplication(new Application() {
            @Override
            public String getPackageName() {
                return "com.example.host";
            }
        });
        runInitTask();
        assertEquals(1, seen.account.size());
        assertEquals(AccountEvent.AUTO_LOGIN, seen.account.get(0));
    }
}
