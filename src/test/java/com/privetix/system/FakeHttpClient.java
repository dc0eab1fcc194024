package com.privetix.system;

import com.privetix.framework.beans.net.NameValuePair;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.ResponseCallback;
import com.privetix.framework.beans.net.SimpleHttpClient;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * SimpleHttpClient for tests: keeps its cookies in memory, records each request and answers it
 * when the test calls {@link #answer(String)} (the last one) or {@link #answer(String, String)}
 * (the last one whose URL holds a part), the way a client hands a server's body to its callback.
 */
public class FakeHttpClient implements SimpleHttpClient {
    public final List<Cookie> cookies = new ArrayList<Cookie>();
    public String lastUrl;
    public RequestParams lastParams;
    public ResponseCallback lastCallback;
    public int requestCount;
    private final List<Object[]> requests = new ArrayList<Object[]>();

    public void answer(String body) {
        answer(lastCallback, body);
    }

    public void answer(String urlPart, String body) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (((String) requests.get(i)[0]).contains(urlPart)) {
                answer((ResponseCallback) requests.get(i)[1], body);
                return;
            }
        }
        throw new AssertionError("no request to " + urlPart + " among " + urls());
    }

    public List<String> urls() {
        List<String> urls = new ArrayList<String>();
        for (Object[] request : requests) {
            urls.add((String) request[0]);
        }
        return urls;
    }

    private static void answer(ResponseCallback callback, String body) {
        callback.onStart();
        callback.onBytesSuccess(body.getBytes(Charset.forName("UTF-8")));
        callback.onFinish();
    }

    private RequestHandle record(String url, RequestParams params, ResponseCallback callback) {
        requestCount++;
        lastUrl = url;
        lastParams = params;
        lastCallback = callback;
        requests.add(new Object[]{url, callback});
        return new RequestHandle() {
            @Override
            public boolean isRunning() {
                return false;
            }

            @Override
            public void cancel() {
            }

            @Override
            public void setPaused(boolean paused) {
            }
        };
    }

    @Override public void setUrl(String url) {}
    @Override public void setConnectTimeout(int timeout) {}
    @Override public void setUserAgent(String agent) {}
    @Override public void setRetryCount(int retryCount) {}
    @Override public void setReadTimeout(int timeout) {}
    @Override public void clearCookies() { cookies.clear(); }
    @Override public RequestHandle get(String url, ResponseCallback callback) { return record(url, null, callback); }
    @Override public RequestHandle getWithParams(String url, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public RequestHandle getWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public RequestHandle post(String url, ResponseCallback callback) { return record(url, null, callback); }
    @Override public RequestHandle postWithParams(String url, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public RequestHandle postWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public RequestHandle put(String url, ResponseCallback callback) { return record(url, null, callback); }
    @Override public RequestHandle putWithParams(String url, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public RequestHandle putWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public RequestHandle getAsync(String url, ResponseCallback callback) { return record(url, null, callback); }
    @Override public RequestHandle getAsyncWithParams(String url, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public RequestHandle getAsyncWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) { return record(url, params, callback); }
    @Override public void clearCookieJar() {}
    @Override public List<Cookie> getCookies() { return new ArrayList<Cookie>(cookies); }
    @Override public void setCookies(List<Cookie> newCookies) { if (newCookies != null) { cookies.clear(); cookies.addAll(newCookies); } }
}
