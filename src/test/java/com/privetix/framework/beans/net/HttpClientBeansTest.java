package com.privetix.framework.beans.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.beans.net.impl.okhttpimpl.BaseJsonHandler;
import com.privetix.framework.beans.net.impl.okhttpimpl.OkHttpClientImpl;
import com.privetix.framework.beans.net.impl.okhttpimpl.RequestParamsImpl;
import com.privetix.framework.beans.net.impl.okhttpimpl.StringResponseHandle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The HTTP client bean (both its interfaces) against a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientBeansTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.start();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    /** Runs the main looper until the queue holds a value. */
    private static <T> T await(BlockingQueue<T> queue) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = queue.poll(25, TimeUnit.MILLISECONDS);
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("no callback");
    }

    @Test
    public void postSendsParamsAndHandsBackTheBody() throws Exception {
        final BlockingQueue<String> result = new LinkedBlockingQueue<>();
        SimpleHttpClient client = new OkHttpClientImpl(RuntimeEnvironment.getApplication());
        RequestParams params = new HttpParamsFactory().create("name", "paidashi");
        server.enqueue(new MockResponse().setBody("ok"));

        client.postWithParams(url("/login"), params, new BaseJsonHandler() {
            @Override
            public void onSuccess(String content) {
                result.add("success:" + content);
            }

            @Override
            public void onFailure(int code, String message) {
                result.add("failure:" + code);
            }
        });

        assertEquals("success:ok", await(result));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /login", request.getMethod() + " " + request.getPath());
        assertEquals("name=paidashi", request.getBody().readUtf8());
    }

    @Test
    public void anHttpErrorComesBackAsFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("ok"));
        final BlockingQueue<String> result = new LinkedBlockingQueue<>();
        SimpleHttpClient client = new OkHttpClientImpl(RuntimeEnvironment.getApplication());

        client.postWithParams(url("/fail"), null, new BaseJsonHandler() {
            @Override
            public void onSuccess(String content) {
                result.add("success:" + content);
            }

            @Override
            public void onFailure(int code, String message) {
                result.add("failure:" + code);
            }
        });

        assertEquals("failure:500", await(result));
    }

    @Test
    public void getOfTheOlderInterfaceSendsTheQuery() throws Exception {
        server.enqueue(new MockResponse().setBody("pong"));
        final BlockingQueue<String> result = new LinkedBlockingQueue<>();
        IHttpRequestClient client = new OkHttpClientImpl(RuntimeEnvironment.getApplication());
        RequestParamsImpl params = new RequestParamsImpl("q", "2");

        client.get(url("/ping"), params, new StringResponseHandle() {
            @Override
            public void onSuccess(String data) {
                result.add("success:" + data);
            }

            @Override
            public void onFailure(int code, String message) {
                result.add("failure:" + code);
            }
        });

        assertEquals("success:pong", await(result));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET /ping?q=2", request.getMethod() + " " + request.getPath());
    }

    @Test
    public void theBodyIsHandedBackOnTheMainThread() throws Exception {
        // The screens' callbacks (password, nickname, avatar) show toasts and change views.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        final BlockingQueue<String> result = new LinkedBlockingQueue<>();
        SimpleHttpClient client = new OkHttpClientImpl(RuntimeEnvironment.getApplication());

        client.getAsyncWithParams(url("/home.php"), null, new BaseJsonHandler() {
            @Override
            public void onSuccess(String content) {
                result.add((Looper.myLooper() == Looper.getMainLooper() ? "main:" : "other:") + content);
            }

            @Override
            public void onFailure(int code, String message) {
                result.add("failure:" + code);
            }
        });

        assertEquals("main:{\"code\":0}", await(result));
    }
}
