package com.privetix.framework.beans.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The HTTP client bean (both its interfaces) against a one-response-per-connection local server.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientBeansTest {

    private ServerSocket server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private volatile int status = 200;
    private volatile String body = "ok";

    @Before
    public void startServer() throws IOException {
        server = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        requests.add(readRequest(socket.getInputStream()));
                        byte[] data = body.getBytes("UTF-8");
                        OutputStream out = socket.getOutputStream();
                        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Server Error")
                                + "\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                        out.write(data);
                        out.flush();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static String readRequest(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            head.write(c);
            String text = head.toString("UTF-8");
            if (text.endsWith("\r\n\r\n")) {
                break;
            }
        }
        String text = head.toString("UTF-8");
        int length = 0;
        for (String line : text.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] bodyBytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(bodyBytes, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return text + new String(bodyBytes, 0, read, "UTF-8");
    }

    @After
    public void stopServer() throws IOException {
        server.close();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + path;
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
        String request = requests.poll(5, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("POST /login "));
        assertTrue(request, request.endsWith("name=paidashi"));
    }

    @Test
    public void anHttpErrorComesBackAsFailure() throws Exception {
        status = 500;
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
        body = "pong";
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
        String request = requests.poll(5, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("GET /ping?q=2 "));
    }
}
