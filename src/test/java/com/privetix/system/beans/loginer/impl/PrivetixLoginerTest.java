package com.privetix.system.beans.loginer.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.okhttpimpl.OkHttpClientImpl;
import com.privetix.system.module.PrivetixNetModule_ProvideHttpRequestClientFactory;
import com.privetix.system.module.PrivetixNetModule_ProvideRequestParamsFactoryFactory;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cookie;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The account loginer against a local MockWebServer, injected the way DaggerPrivetixLoginActionComponent
 * does it: NetModule's client handed over as IHttpRequestClient.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivetixLoginerTest {

    static class Recorder implements INetWorkTaskListener {
        final List<String> events = new ArrayList<String>();
        JSONObject result;
        String serverCode;
        String msg;

        @Override
        public void onSuccess(List<Cookie> cookies, JSONObject result) {
            events.add("success");
            this.result = result;
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onFail(Throwable error, String serverCode, String msg) {
            events.add("fail");
            this.serverCode = serverCode;
            this.msg = msg;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Recorder recorder = new Recorder();
    private PrivetixLoginer loginer;

    @Before
    public void setUp() throws Exception {
        server.start();
        final String url = server.url("/portal/share_plus/login/account").toString();
        final Context context = RuntimeEnvironment.getApplication();
        final SimpleHttpClient client = new OkHttpClientImpl(context);
        loginer = new PrivetixLoginer() {
            @Override
            protected String getURL() {
                return url;
            }
        };
        PrivetixLoginer_MembersInjector.create(
                PrivetixNetModule_ProvideHttpRequestClientFactory.create(new Provider<SimpleHttpClient>() {
                    @Override
                    public SimpleHttpClient get() {
                        return client;
                    }
                }),
                PrivetixNetModule_ProvideRequestParamsFactoryFactory.create(),
                new Provider<Context>() {
                    @Override
                    public Context get() {
                        return context;
                    }
                }).injectMembers(loginer);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void awaitEvent() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (recorder.events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postsAccountAndPasswordAndReportsSuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"bid\":\"42\",\"nickname\":\"alice\"}"));

        loginer.login("alice", "s3cret", recorder);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/portal/share_plus/login/account", request.getPath());
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("username=alice"));
        assertTrue(body, body.contains("password=s3cret"));
        assertTrue(body, body.contains("android_id="));

        awaitEvent();
        assertEquals("[success]", recorder.events.toString());
        assertEquals("42", recorder.result.optString("bid"));
    }

    @Test
    public void wrongPasswordGoesToOnFailWithTheServerCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":-2,\"msg\":\"wrong password\"}"));

        loginer.login("alice", "wrong", recorder);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        awaitEvent();
        assertEquals("[fail]", recorder.events.toString());
        assertEquals("-2", recorder.serverCode);
        assertEquals("wrong password", recorder.msg);
        assertNull(recorder.result);
    }
}
