package com.privetix.paidashi.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.BaseEvent;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocol.paidashi.data.ParcelableOkHttpCookie;
import com.privetix.protocol.paidashi.event.LogoutEvent;
import com.privetix.protocol.paidashi.event.RefreshAddonStatusEvent;
import com.privetix.protocol.paidashi.event.ResponseLoginEvent;
import com.privetix.protocol.paidashi.event.SyncAccount2HostEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * The host's login reaches the add-on the way the host posts it (ProxyAPI.postEvent) and logs the
 * add-on in as the host's user; the add-on syncs its account back to the host, and its logout too.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {

    /** What the add-on posts to the host. */
    public static class Seen {
        final List<SyncAccount2HostEvent> synced = new ArrayList<>();
        final List<BaseEvent> outcomes = new ArrayList<>();

        public void onEvent(SyncAccount2HostEvent event) {
            synced.add(event);
        }

        public void onEvent(BaseEvent event) {
            outcomes.add(event);
        }
    }

    private final Seen seen = new Seen();
    private HostEventReceiver receiver;

    @Before
    public void setUp() {
        AppGraph.startInHost();
        receiver = new HostEventReceiver();
        PrivetixBus.register(receiver);
        PrivetixBus.register(seen);
    }

    @After
    public void tearDown() {
        PrivetixBus.unRegister(receiver);
        PrivetixBus.unRegister(seen);
        AppConstants.outLogin = false;
    }

    private static void fromHost(Object event) {
        ProxyAPI.postEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostLoginLogsTheAddonInAndItsAccountAndLogoutSyncBack() {
        // the login sync to the host is made on the ROMs that need it
        ShadowBuild.setManufacturer("smartisan");
        LoginData login = new LoginData();
        login.isSuccess = true;
        login.bid = "77";
        login.nickname = "Host User";
        login.vipStatus = 1;
        login.cookies = new ParcelableOkHttpCookie[]{new ParcelableOkHttpCookie(new Cookie.Builder()
                .name("sid").value("abc").domain("portal.example").path("/").build())};
        fromHost(new ResponseLoginEvent("login", "t1", login));

        UserInfo user = AppGraph.sdk.getBean();
        assertTrue(user.isLoggedIn());
        assertEquals("77", user.getBid());
        assertEquals("Host User", user.getNickname());
        assertEquals("abc", AppGraph.http.cookies.get(0).value());
        // the host hears the outcome of its login
        assertEquals(1, seen.outcomes.size());
        assertEquals("t1", seen.outcomes.get(0).getToken());
        assertTrue(seen.outcomes.get(0).isSticky());

        // the add-on reads the user's VIP level, then syncs the account to the host
        AppGraph.http.answer("mobile/user/vip", "{\"data\":{\"vip\":0}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.synced.size());
        SyncAccount2HostEvent sync = seen.synced.get(0);
        assertEquals(SyncAccount2HostEvent.SYNC_EVENT, sync.getType());
        LoginData synced = (LoginData) sync.getData();
        assertEquals("77", synced.bid);
        assertEquals("Host User", synced.nickname);
        assertEquals("abc", synced.getCookies().get(0).value());

        // the host's logout, where the host owns the login; the add-on runs in the host's package
        AppConstants.outLogin = true;
        Application app = RuntimeEnvironment.getApplication();
        Context base = app.getBaseContext();
        ReflectionHelpers.setField(app, "mBase", new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return "com.example.host";
            }
        });
        try {
            fromHost(new LogoutEvent());
        } finally {
            ReflectionHelpers.setField(app, "mBase", base);
        }
        assertFalse(user.isLoggedIn());
        assertEquals(2, seen.synced.size());
        assertEquals(SyncAccount2HostEvent.SYNC_LOGINOUT_EVENT, seen.synced.get(1).getType());
    }

    @Test
    public void theHostsSecondUserStaysWhenTheHomeReloadsTheUser() {
        Robolectric.buildActivity(DashboardActivityV2.class).setup();
        for (String bid : new String[]{"71", "72"}) {
            LoginData login = new LoginData();
            login.isSuccess = true;
            login.bid = bid;
            fromHost(new ResponseLoginEvent("login", bid, login));
        }
        // the VIP level's answer makes the home's Create tab reload the user from the saved login
        AppGraph.http.answer("mobile/user/vip", "{\"data\":{\"vip\":0}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("72", AppGraph.sdk.getBean().getBid());
    }

    @Test
    public void aLogoutIsNotVipWhenTheHomeReloadsTheUser() {
        ActivityController<DashboardActivityV2> home = Robolectric.buildActivity(DashboardActivityV2.class).setup();
        LoginData login = new LoginData();
        login.isSuccess = true;
        login.vipStatus = 1;
        login.vipDuration = 153;
        fromHost(new ResponseLoginEvent("login", "t3", login));
        // the settings' logout, then the home comes back and reloads the user
        MvcEventBus.post(new AccountEvent(AccountEvent.LOGOUT));
        home.pause().resume();
        assertFalse(AppGraph.sdk.getBean().isVip());
    }

    @Test
    public void aVipRefreshStaysWithTheHomeOpen() {
        Robolectric.buildActivity(DashboardActivityV2.class).setup();
        LoginData login = new LoginData();
        login.isSuccess = true;
        fromHost(new ResponseLoginEvent("login", "t4", login));
        // the host's VIP purchase: the add-on reads the new level and the home reloads the user
        fromHost(new RefreshAddonStatusEvent(RefreshAddonStatusEvent.REFRESH_EVENT));
        AppGraph.http.answer("mobile/user/vip", "{\"data\":{\"vip\":12}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, AppGraph.sdk.getBean().getVipType());
    }

    @Test
    public void theHostHearsThatItsLoginFailed() {
        LoginData login = new LoginData();
        login.isSuccess = false;
        fromHost(new ResponseLoginEvent("login", "t2", login));

        assertFalse(AppGraph.sdk.getBean().isLoggedIn());
        assertEquals(1, seen.outcomes.size());
        assertEquals("t2", seen.outcomes.get(0).getToken());
        assertFalse(seen.outcomes.get(0).isSticky());
    }
}
