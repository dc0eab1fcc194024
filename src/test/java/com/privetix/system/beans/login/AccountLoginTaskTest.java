package com.privetix.system.beans.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.system.FakeHttpClient;
import com.privetix.system.protocol.request.RequestCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTaskTest {

    static class Recorder implements RequestCallback {
        final List<String> events = new ArrayList<String>();
        JSONObject answer;
        String errorCode;

        @Override
        public void onSuccess(List<Cookie> cookies, JSONObject jo) {
            events.add("success");
            answer = jo;
        }

        @Override
        public void onError(Throwable error, String message, String detail) {
            events.add("error");
            errorCode = message;
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }
    }

    private final FakeHttpClient client = new FakeHttpClient();
    private final Recorder recorder = new Recorder();
    private AccountLoginTask login;

    @Before
    public void setUp() {
        login = new AccountLoginTask();
        login.context = RuntimeEnvironment.getApplication();
        login.httpClient = client;
        login.paramsFactory = new HttpParamsFactory();
    }

    @Test
    public void postsAccountAndPasswordAndReportsTheUser() {
        login.show("alice", "secret", recorder);

        assertEquals(AccountLoginTask.LOGIN_URL, client.lastUrl);
        assertTrue(client.lastParams.containsKey("username"));
        assertTrue(client.lastParams.containsKey("password"));
        assertTrue(client.lastParams.containsKey("android_id"));
        String query = client.lastParams.toQueryString();
        assertTrue(query, query.contains("alice"));
        assertTrue(query, query.contains("secret"));

        client.answer("{\"code\":1,\"bid\":\"42\",\"uid\":\"7\",\"nickname\":\"alice\","
                + "\"avatar\":\"http://img.example/a.png\",\"password\":\"secret\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, recorder.events.size());
        assertEquals("success", recorder.events.get(0));
        assertEquals("42", recorder.answer.optString("bid"));
    }

    @Test
    public void wrongPasswordIsReportedAsFailureOnly() {
        login.show("alice", "wrong", recorder);
        client.answer("{\"code\":-2,\"msg\":\"wrong password\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, recorder.events.size());
        assertEquals("error", recorder.events.get(0));
        assertEquals("-2", recorder.errorCode);
        assertNull(recorder.answer);
    }
}
