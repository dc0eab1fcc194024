package com.privetix.addonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocol.paidashi.event.LoginEvent;
import com.privetix.protocol.paidashi.event.StartDashboardEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivetixBusTest {

    public static class LoginReceiver {
        final List<LoginEvent> events = new ArrayList<>();

        public void onEvent(LoginEvent event) {
            events.add(event);
        }
    }

    private final LoginReceiver receiver = new LoginReceiver();

    @Before
    public void attach() {
        TestHost.attach();
        PrivetixBus.register(receiver);
    }

    @Test
    public void addonEventReachesReceiversAndHost() {
        LoginEvent login = new LoginEvent("login_begin");
        PrivetixBus.post(login);
        PrivetixBus.post(new StartDashboardEvent());
        PrivetixBus.unRegister(receiver);
        PrivetixBus.post(new LoginEvent("login_begin"));

        assertEquals(1, receiver.events.size());
        assertSame(login, receiver.events.get(0));
        assertEquals(3, TestHost.received.size());
        assertSame(login, TestHost.received.get(0));
    }

    @Test
    public void hostEventReachesReceiversOnly() {
        ProxyAPI.postEvent(new LoginEvent("login_begin"));
        PrivetixBus.unRegister(receiver);

        assertEquals(1, receiver.events.size());
        assertEquals("login_begin", receiver.events.get(0).getType());
        assertTrue(TestHost.received.isEmpty());
    }
}
