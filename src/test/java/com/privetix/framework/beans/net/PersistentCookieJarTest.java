package com.privetix.framework.beans.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.PersistentCookieJar;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache.SetCookieCache;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class PersistentCookieJarTest {

    private static final HttpUrl URL = HttpUrl.parse("https://app.example/login");

    private static PersistentCookieJar newJar() {
        Context context = RuntimeEnvironment.getApplication();
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
    }

    private static Cookie cookie(String name, long expiresAt, boolean persistent) {
        Cookie.Builder builder = new Cookie.Builder().name(name).value(name + "-value").domain("app.example").path("/");
        if (persistent) {
            builder.expiresAt(expiresAt);
        }
        return builder.build();
    }

    @Test
    public void persistentCookiesOutliveTheJarSessionCookiesDont() {
        newJar().saveFromResponse(URL, Arrays.asList(
                cookie("token", System.currentTimeMillis() + 3600000L, true),
                cookie("session", 0, false)));

        List<Cookie> loaded = newJar().loadForRequest(URL);

        assertEquals(1, loaded.size());
        assertEquals("token", loaded.get(0).name());
        assertEquals("token-value", loaded.get(0).value());
    }

    @Test
    public void expiredCookiesAreDroppedAndForgotten() {
        PersistentCookieJar jar = newJar();
        jar.saveFromResponse(URL, Arrays.asList(cookie("old", System.currentTimeMillis() - 1000L, true)));

        assertTrue(jar.loadForRequest(URL).isEmpty());
        assertTrue(newJar().loadForRequest(URL).isEmpty());
    }

    @Test
    public void clearEmptiesMemoryAndStorage() {
        PersistentCookieJar jar = newJar();
        jar.saveFromResponse(URL, Arrays.asList(cookie("token", System.currentTimeMillis() + 3600000L, true)));
        jar.clear();

        assertTrue(jar.loadForRequest(URL).isEmpty());
        assertTrue(newJar().loadForRequest(URL).isEmpty());
    }
}
