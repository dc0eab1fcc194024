package com.privetix.system.beans.cookie.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privetix.system.FakeHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.Cookie;

@RunWith(RobolectricTestRunner.class)
public class MainSessionTest {
    private final FakeHttpClient client = new FakeHttpClient();
    private MainSession session;

    @Before
    public void setUp() {
        session = new MainSession();
        session.context = RuntimeEnvironment.getApplication();
        session.httpClient = client;
        client.cookies.add(new Cookie.Builder().name("sid").value("abc123")
                .domain("portal.example").path("/").build());
    }

    @Test
    public void keepsTheClientsLoginCookiesAndHandsThemBack() {
        session.pullCookies();
        List<Cookie> kept = session.getCookies();
        assertEquals(1, kept.size());
        assertEquals("sid", kept.get(0).name());
        assertEquals("abc123", kept.get(0).value());

        client.cookies.clear();
        session.pushCookies();
        assertEquals(1, client.cookies.size());
        assertEquals("abc123", client.cookies.get(0).value());
    }

    @Test
    public void clearDropsTheKeptCookiesAndTheClients() {
        session.pullCookies();
        session.clearCookies();
        List<Cookie> kept = session.getCookies();
        assertTrue(kept == null || kept.isEmpty());
        assertTrue(client.cookies.isEmpty());
    }

    @Test
    public void keepsACookieValueThatEndsInPadding() {
        client.cookies.clear();
        client.cookies.add(new Cookie.Builder().name("sid").value("YWJjMTIz=")
                .domain("portal.example").path("/").build());
        session.pullCookies();
        assertEquals("YWJjMTIz=", session.getCookies().get(0).value());
    }
}
