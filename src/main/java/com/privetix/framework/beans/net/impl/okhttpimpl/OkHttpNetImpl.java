/*
 * Implements HttpClient2 over OkHttp. A Builder gathers timeouts, cache, cookie source, context
 * and base URL, and the private constructor turns them into one OkHttpClient that requests are
 * created from. Each request method fills missing headers or params with null, then goes through
 * createGetCall or createPostCall, which build headers and leave request construction to
 * HttpParams2. The call then runs in enqueueCall, in the background, or in executeCall, which
 * blocks the calling thread. Both paths meet in handleResponse, which reads the body and posts
 * progress, result, failure and finish events to the UI thread. Setters rebuild the client from
 * its current state, and cookies are keyed by the base URL.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.beans.net.CookieStore2;
import com.privetix.framework.beans.net.HttpClient2;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.NameValuePair;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.RequestStatus;
import com.privetix.framework.beans.net.ResponseCallback;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.ClearableCookieJar;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.PersistentCookieJar;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache.SetCookieCache;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.privetix.framework.support.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpNetImpl implements HttpClient2 {

    private static final int BUFFER_SIZE = 4096;
    /**
     * Replaced, not mutated, by each timeout and cache setter. Calls already created keep the
     * OkHttpClient they came from.
     */
    private OkHttpClient client;

    /**
     * Sent as User-Agent by buildHeaders when non-empty, so a change affects only requests built
     * afterwards.
     */
    private String userAgent;
    /**
     * Timeouts are in milliseconds; the Builder default for each is 10000, i.e. 10 seconds.
     */
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;

    /**
     * Configuration fields are kept so that toBuilder can copy them into a new Builder.
     */
    private Cache cache;
    private CookieStore2 cookieStore;
    private CookieJar cookieJar;
    private Context context;
    private RequestStatus requestHook;

    /**
     * getCookies and setCookies hand HttpUrl.parse of this value to the jar, so it should be a
     * valid http or https URL.
     */
    private String baseUrl;

    /**
     * Returns a fresh client built from Builder defaults through newClient, not a copy of this
     * instance's settings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return newClient();
    }

    /**
     * Create a client with default parameters.
     */
    public OkHttpNetImpl() {
        // Builder defaults: 10 second timeouts, no cache, no cookie store or jar, a null context
        // and the Builder's default base URL.
        this(new Builder());
    }

    /**
     * Copies every Builder field, then picks the cookie jar. An explicit CookieJar wins over a
     * CookieStore2, which is wrapped in CookieJarAdapter, and only when both are null is a
     * persistent jar created.
     */
    private OkHttpNetImpl(Builder netBuilder) {
        connectTimeout = netBuilder.connectTimeout;
        readTimeout = netBuilder.readTimeout;
        writeTimeout = netBuilder.writeTimeout;
        cache = netBuilder.cache;
        cookieStore = netBuilder.cookieStore;
        cookieJar = netBuilder.cookieJar;
        context = netBuilder.context;
        requestHook = netBuilder.requestHook;
        baseUrl = netBuilder.baseUrl;
        // Without a configured jar or cookie store, this jar keeps cookies in memory and persists
        // them to the context's shared preferences, so they outlive the process.
        CookieJar cookieJar1 = cookieJar != null ? cookieJar : cookieStore != null ? new CookieJarAdapter(cookieStore)
                : new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        // A null cache leaves OkHttp response caching off, and all three timeouts are read as
        // milliseconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .cache(cache)
                .cookieJar(cookieJar1);
        // Runs before build, so anything it sets on the builder ends up in the client.
        configureClient(builder);
        client = builder.build();
    }

    /**
     * Hook for additional configuration on the {@link OkHttpClient}; does nothing.
     */
    private void configureClient(OkHttpClient.Builder builder) {
    }

    @Override
    public HttpClient2 newClient() {
        // Ignores this instance's configuration; the new client gets Builder defaults and its own
        // cookie jar.
        return new OkHttpNetImpl();
    }

    @Override
    public void setUserAgent(String agent) {
        userAgent = agent;
    }

    /**
     * Return the user agent sent with requests; the argument is ignored.
     */
    public String getUserAgent(String name) {
        return userAgent;
    }

    @Override
    public void setCookieStore(CookieStore2 cookieStore2) {
        // The cookie source is fixed when the OkHttpClient is built; to change it, set it on a
        // Builder (cookieJar2) and build a new client.
        throw new UnsupportedOperationException("OkHttp3 do not support this operation!");
    }

    @Override
    public void setConnectTimeout(long i) {
        connectTimeout = i;
        // newBuilder starts from the current client, so the other timeouts, cache and cookie jar
        // carry over and only the connect timeout changes.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        client = builder.build();
        configureClient(builder);
    }

    @Override
    public void setReadTimeout(long i) {
        readTimeout = i;
        // Same rebuild pattern as setConnectTimeout, changing only the read timeout.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        client = builder.build();
        configureClient(builder);
    }

    @Override
    public void setWriteTimeout(long i) {
        writeTimeout = i;
        // Same rebuild pattern, changing only the write timeout.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        client = builder.build();
        configureClient(builder);
    }

    @Override
    public void setStore(KeyValueStore keyValueStore) {
        Cache cache = null;
        // Only a CacheStore can supply an OkHttp Cache. Null, any other store, or a CacheStore
        // whose getCache returns null leaves the current cache and client untouched.
        if (keyValueStore instanceof CacheStore) {
            cache = ((CacheStore) keyValueStore).getCache();
        }

        if (cache != null) {
            this.cache = cache;
            OkHttpClient.Builder builder = client.newBuilder();
            builder.cache(cache);
            client = builder.build();
            configureClient(builder);
        }
    }

    @Override
    public RequestHandle getAsync(String url, ResponseCallback responseCallback) {
        // Asynchronous GET chain: getAsync to getAsyncWithParams to getAsyncWithHeaders, each
        // passing null for the argument it lacks.
        return getAsyncWithParams(url, null, responseCallback);
    }

    @Override
    public RequestHandle getAsyncWithParams(String url, RequestParams requestParams, ResponseCallback responseCallback) {
        return getAsyncWithHeaders(url, null, requestParams, responseCallback);
    }

    @Override
    public RequestHandle getAsyncWithHeaders(String url, List<NameValuePair> nameValuePairs, RequestParams requestParams, ResponseCallback responseCallback) {
        // Hands the call to OkHttp's dispatcher and returns at once with a handle for
        // cancellation.
        return enqueueCall(createGetCall(url, nameValuePairs, requestParams), responseCallback);
    }

    @Override
    public RequestHandle get2(String url, ResponseCallback responseCallback) {
        // Blocking GET chain with the same null-filling as the asynchronous one.
        return getWithParams(url, null, responseCallback);
    }

    @Override
    public RequestHandle getWithParams(String url, RequestParams requestParams, ResponseCallback responseCallback) {
        return getWithHeaders(url, null, requestParams, responseCallback);
    }

    @Override
    public RequestHandle getWithHeaders(String url, List<NameValuePair> nameValuePairs, RequestParams requestParams, ResponseCallback responseCallback) {
        // Runs on the calling thread and returns only after handleResponse has read the whole body
        // or a failure was posted.
        return executeCall(createGetCall(url, nameValuePairs, requestParams), responseCallback);
    }

    @Override
    public RequestHandle post(String url, ResponseCallback responseCallback) {
        return postWithParams(url, null, responseCallback);
    }

    @Override
    public RequestHandle postWithParams(String url, RequestParams requestParams, ResponseCallback responseCallback) {
        return postWithHeaders(url, null, requestParams, responseCallback);
    }

    @Override
    public RequestHandle postWithHeaders(String url, List<NameValuePair> nameValuePairs, RequestParams requestParams, ResponseCallback responseCallback) {
        // POST runs asynchronously like getAsync, and the callback is also passed into request
        // building.
        return enqueueCall(createPostCall(url, nameValuePairs, requestParams, responseCallback), responseCallback);
    }

    @Override
    public RequestHandle put(String url, ResponseCallback responseCallback) {
        return putWithParams(url, null, responseCallback);
    }

    @Override
    public RequestHandle putWithParams(String url, RequestParams requestParams, ResponseCallback responseCallback) {
        return putWithHeaders(url, null, requestParams, responseCallback);
    }

    @Override
    public RequestHandle putWithHeaders(String url, List<NameValuePair> nameValuePairs, RequestParams requestParams, ResponseCallback responseCallback) {
        // Builds the request with createPostCall, the same builder POST uses, and runs it
        // synchronously through executeCall.
        return executeCall(createPostCall(url, nameValuePairs, requestParams, responseCallback), responseCallback);
    }

    /**
     * Create a call instance to actually execute a request.
     */
    private Call createGetCall(String url, List<NameValuePair> headers, RequestParams params) {
        // A null params argument becomes an empty HttpParams2; a RequestParams of another type
        // fails the cast in ensureParams with ClassCastException.
        HttpParams2 httpParams = ensureParams(params);
        Request.Builder requestBuilder = buildHeaders(headers);
        // For GET the URL goes to HttpParams2 together with the builder, whereas createPostCall
        // sets it on the builder itself.
        Request okHttpRequest = httpParams.buildGetRequest(url, requestBuilder);
        return client.newCall(okHttpRequest);
    }

    /**
     * Wrap a ResponseCallback in an OkHttp callback.
     */
    private Callback newCallback(ResponseCallback callback, final Call call) {
        // The call argument is not stored; OkHttp hands the call back to onResponse, which
        // forwards it here.
        return new OkHttpCallback(this, callback);
    }

    /**
     * Read the response and report progress, result or failure to the callback.
     *
     * @param response the OkHttp response of the call.
     * @param callback the listener to notify.
     */
    void handleResponse(Response response, ResponseCallback callback, Call call) {
        // isSuccessful means a status from 200 to 299. Any other status skips body reading and
        // goes to the else branch.
        if (response.isSuccessful()) {
            InputStream inputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                inputStream = response.body().byteStream();
                String contentType = response.headers().get("Content-Type");
                // Handle data as a stream, if requested.
                if (callback instanceof FileResponseListener) {
                    // onStreamSuccess runs on the current thread, not the UI thread, so the
                    // listener can read the body off the main thread; only the finish event is
                    // posted.
                    callback.onStreamSuccess(inputStream, contentType);
                    // the stream is left open for the listener
                    inputStream = null;
                    ThreadUtils.runOnUiThread(new FinishRunnable(this, callback));
                    // This early return skips the FinishRunnable at the end of the method, so
                    // onFinish is posted once on this path too.
                    return;
                }

                // contentLength is -1 when unknown, and zero or less becomes BUFFER_SIZE. For
                // example, a chunked body reports a 4096 byte total to the progress events.
                long contentLength = response.body().contentLength();
                if (contentLength <= 0) {
                    contentLength = BUFFER_SIZE;
                }

                ThreadUtils.runOnUiThread(new ProgressStartRunnable(this, callback, contentLength));

                long curSize = 0;
                int bytesCopied;
                // One 4096 byte buffer is reused for every read, and each progress update gets its
                // own copy of the bytes read.
                final byte[] buffer = new byte[BUFFER_SIZE];
                ThreadUtils.runOnUiThread(new ProgressRunnable(this, callback, buffer, contentLength));
                byteArrayOutputStream = new ByteArrayOutputStream();
                boolean hasOom = false;
                // read returns -1 at the end of the body; a short read just yields a smaller
                // bytesCopied.
                while ((bytesCopied = inputStream.read(buffer)) != -1) {
                    // curSize counts every byte received, even after the listener cancels and
                    // nothing more is buffered.
                    curSize += bytesCopied;

                    // Once the listener reports cancellation, bytes are no longer kept. The loop
                    // still reads and reports progress until the body ends or the OkHttp call
                    // itself is cancelled.
                    if (!callback.isCancelled()) {
                        try {
                            byteArrayOutputStream.write(buffer, 0, bytesCopied);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            hasOom = true;
                            break;
                        }
                    }

                    // Arrays.copyOf passes only this read's bytes. For example, a 1000 byte final
                    // chunk yields a 1000 byte array, not the whole 4096 byte buffer.
                    ThreadUtils.runOnUiThread(new ProgressUpdateRunnable(this, callback, curSize, Arrays.copyOf(buffer, bytesCopied), bytesCopied, contentLength));

                    // Checked after each chunk. Cancelling the OkHttp call posts CancelRunnable
                    // and returns, so neither a result nor the trailing FinishRunnable is posted.
                    if (call.isCanceled()) {
                        ThreadUtils.runOnUiThread(new CancelRunnable(this, callback));
                        return;
                    }
                }
                // The listener's cancelled state after the loop decides the outcome: cancelled
                // gives NullResponseRunnable, otherwise the collected bytes or an out-of-memory
                // failure.
                if (!callback.isCancelled()) {
                    // Posted like the other outcomes, after the progress events.
                    final byte[] bytes = hasOom ? null : byteArrayOutputStream.toByteArray();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bytes != null) {
                                callback.onBytesSuccess(bytes);
                            } else {
                                // Failure code 0, the same code FailureNotifier uses for transport
                                // errors.
                                callback.onFailure(0, "out of memory error");
                            }
                        }
                    });
                } else {
                    ThreadUtils.runOnUiThread(new NullResponseRunnable(this, callback));
                }
            } catch (IOException e) {
                // Any IOException while reading, such as a body cut off mid-stream, becomes a
                // posted failure; the FinishRunnable after the if/else is still posted.
                ThreadUtils.runOnUiThread(new FailureRunnable(this, callback, e));
            } finally {
                // Skipped for stream listeners, whose stream was handed over and nulled above.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Error statuses go to StatusRunnable with the Response, and the response is closed on
            // this thread right after posting, without its body being read.
            ThreadUtils.runOnUiThread(new StatusRunnable(this, callback, response));
            response.close();
        }

        // Reached after success, listener cancellation, an IOException or an error status; the
        // stream and call-cancel paths return before this point.
        ThreadUtils.runOnUiThread(new FinishRunnable(this, callback));
    }

    /**
     * Create a call instance to actually execute a request.
     */
    private Call createPostCall(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) {
        // The URL is set on the builder before HttpParams2 builds the body, and the callback is
        // passed along to that step.
        HttpParams2 httpParams = ensureParams(params);
        Request.Builder requestBuilder = buildHeaders(headers);
        requestBuilder = requestBuilder.url(url);
        Request okHttpRequest = httpParams.buildPostRequest(requestBuilder, callback);
        return client.newCall(okHttpRequest);
    }

    /**
     * Enqueue a call and wrap it in a RequestHandle instance for cancellation.
     */
    private RequestHandle enqueueCall(Call call, ResponseCallback callback) {
        // The handle is built from the same Call that handleResponse polls with isCanceled.
        CallCanceller requestHandle = new CallCanceller(call);
        // The start event is posted before the call is handed to OkHttp.
        ThreadUtils.runOnUiThread(new EnqueueStartRunnable(this, callback));
        call.enqueue(newCallback(callback, call));
        return requestHandle;
    }

    /**
     * Execute a call and wrap it in a RequestHandle instance for cancellation.
     */
    private RequestHandle executeCall(Call call, ResponseCallback callback) {
        CallCanceller requestHandle = new CallCanceller(call);
        try {
            // execute blocks until the response arrives, and handleResponse then reads the body on
            // this same thread, so the caller gets the handle only after the request has completed
            // or failed.
            Response response = call.execute();
            handleResponse(response, callback, call);
        } catch (IOException e) {
            e.printStackTrace();
            // Connection or timeout failures from execute post a failure and then a finish event,
            // matching the finish that handleResponse posts on its own paths.
            ThreadUtils.runOnUiThread(new ExecuteFailureRunnable(this, callback, e));
            ThreadUtils.runOnUiThread(new ExecuteFinishRunnable(this, callback));
        }
        return requestHandle;
    }

    /**
     * Cast the given params, or create empty ones when none are given.
     */
    private HttpParams2 ensureParams(RequestParams params) {
        if (params != null) {
            // Any RequestParams given here must be an HttpParams2, as created by getDefaultParams
            // or buildParams.
            return (HttpParams2) params;
        } else {
            return new HttpParams2();
        }
    }

    /**
     * Convert a list of headers and config values into a request builder.
     */
    private Request.Builder buildHeaders(List<NameValuePair> headers) {
        Request.Builder requestBuilder = new Request.Builder();

        // Set with header(). A later enabled User-Agent pair in the list replaces it, while a
        // disabled one adds a second value.
        if (!TextUtils.isEmpty(userAgent))
            requestBuilder.header("User-Agent", userAgent);

        boolean cacheControl = false;
        if (headers != null) {
            for (NameValuePair header : headers) {
                // Enabled pairs replace any earlier value of that name; others are appended with
                // addHeader, so they accumulate. For example, two disabled Accept pairs send two
                // Accept headers.
                if (header.isEnabled()) {
                    requestBuilder.header(header.getName(), header.getValue());
                } else {
                    requestBuilder.addHeader(header.getName(), header.getValue());
                }
                // The name match ignores case, so Cache-Control in any spelling counts.
                if ("cache-control".equalsIgnoreCase(header.getName()))
                    cacheControl = true;
            }
        }
        // Unless the caller supplies Cache-Control, every request carries FORCE_NETWORK and is
        // never answered from the cache.
        if (!cacheControl)
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);

        return requestBuilder;
    }

    /**
     * List the cookies stored for the base URL.
     */
    @Override
    public List<Cookie> getCookies() {
        // Reads through the current client's jar, so the result comes from whichever jar the
        // constructor chose.
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        return client.cookieJar().loadForRequest(httpUrl);
    }

    @Override
    public void setCookies(List<Cookie> cookies) {
        // Null or empty lists are ignored and never reach the jar.
        if (cookies != null && !cookies.isEmpty()) {
            HttpUrl httpUrl = HttpUrl.parse(baseUrl);
            client.cookieJar().saveFromResponse(httpUrl, cookies);
        }
    }

    /**
     * Clear the stored cookies.
     */
    @Override
    public void clearCookies() {
        // Only jars implementing ClearableCookieJar are cleared; CookieJarAdapter does not
        // implement it, so cookies kept through a CookieStore2 stay.
        if ((client.cookieJar() != null) && (client.cookieJar() instanceof ClearableCookieJar)) {
            ((ClearableCookieJar) client.cookieJar()).clear();
        }
    }

    /**
     * Create an empty params implementation.
     */
    @Override
    public RequestParams getDefaultParams() {
        return new HttpParams2();
    }

    /**
     * Create a params implementation with the specified initial params.
     */
    @Override
    public RequestParams buildParams(Map<String, Object> initialParams) {
        return new HttpParams2(initialParams);
    }

    /**
     * Convenience method for converting a cookie jar cookie.
     */
    static HttpCookie toHttpCookie(Cookie cookie) {
        // Max age comes from the remaining lifetime. For example, an expiresAt 90500 ms after now
        // gives 90 seconds after integer division, and an already expired cookie gets a negative
        // max age. Session cookies are marked discard.
        HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
        httpCookie.setDiscard(!cookie.persistent());
        httpCookie.setDomain(cookie.domain());
        // max age is in seconds, expiresAt in milliseconds
        httpCookie.setMaxAge((cookie.expiresAt() - System.currentTimeMillis()) / 1000);
        httpCookie.setPath(cookie.path());
        httpCookie.setSecure(cookie.secure());
        return httpCookie;
    }

    /**
     * Convenience method for converting an HTTP cookie to a cookie jar cookie.
     */
    static Cookie toOkHttpCookie(HttpCookie cookie) {
        // Only name, value, domain, path and expiry carry over; Cookie.Builder rejects a null
        // name, value, domain or path.
        Cookie.Builder builder = new Cookie.Builder()
                .name(cookie.getName())
                .value(cookie.getValue())
                .domain(cookie.getDomain())
                .path(cookie.getPath());
        // HttpCookie reports -1 when no lifetime was given, so no expiresAt is set and the result
        // is a session cookie. A max age of 60, by contrast, gives now plus 60000 ms.
        if (cookie.getMaxAge() >= 0) {
            builder.expiresAt(cookie.getMaxAge() * 1000 + System.currentTimeMillis());
        }
        return builder.build();
    }

    /**
     * Copies the current values, including timeouts changed by the setters. When no jar was given,
     * the constructor creates a new persistent jar again for the built client.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Affects only the cookie lookups in getCookies and setCookies; request URLs are used exactly
     * as callers pass them.
     */
    public void setBaseUrl2(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Fields left unset stay null, which the constructor treats as no cache and, with no jar or
     * store either, as a call for the default persistent jar.
     */
    public static final class Builder {

        long connectTimeout;
        long readTimeout;
        long writeTimeout;
        Cache cache;
        CookieStore2 cookieStore;
        CookieJar cookieJar;
        Context context;
        RequestStatus requestHook;
        String baseUrl;

        public Builder() {
            // Each timeout defaults to 10000 ms, i.e. 10 seconds.
            connectTimeout = 10000;
            readTimeout = 10000;
            writeTimeout = 10000;
            // Cookie key for getCookies and setCookies until baseUrl or setBaseUrl2 replaces it.
            baseUrl = "http://app.example";
        }

        Builder(OkHttpNetImpl client) {
            connectTimeout = client.connectTimeout;
            readTimeout = client.readTimeout;
            writeTimeout = client.writeTimeout;
            cache = client.cache;
            cookieStore = client.cookieStore;
            cookieJar = client.cookieJar;
            context = client.context;
            requestHook = client.requestHook;
            baseUrl = client.baseUrl;
        }

        public Builder requestHook(RequestStatus val) {
            requestHook = val;
            return this;
        }

        public Builder baseUrl(String val) {
            baseUrl = val;
            return this;
        }

        public Builder connectTimeout2(long val) {
            connectTimeout = val;
            return this;
        }

        public Builder readTimeout2(long val) {
            readTimeout = val;
            return this;
        }

        public Builder writeTimeout2(long val) {
            writeTimeout = val;
            return this;
        }

        public Builder cookieJar2(CookieJar val) {
            cookieJar = val;
            return this;
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        /**
         * Same rule as setStore. A non-CacheStore argument or a null cache keeps the cache the
         * Builder already had instead of clearing it.
         */
        public Builder cache2(KeyValueStore cache2) {
            Cache cache = null;
            if (cache2 instanceof CacheStore) {
                cache = ((CacheStore) cache2).getCache();
            }

            if (cache != null) {
                this.cache = cache;
            }
            return this;
        }

        public OkHttpNetImpl build2() {

            return new OkHttpNetImpl(this);
        }
    }

    /**
     * Bridges a CookieStore2 to OkHttp's CookieJar. Both methods synchronize on the adapter, so
     * saves and loads through one adapter never interleave.
     */
    private class CookieJarAdapter implements CookieJar {

        private CookieStore2 cookieStore;

        public CookieJarAdapter(CookieStore2 cookieStore2) {
            // The OkHttpNetImpl constructor only creates the adapter when its cookie store is
            // non-null.
            if (cookieStore2 == null) {
                Exceptions.illegalArgument("cookieStore can not be null.");
            }

            cookieStore = cookieStore2;
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            cookieStore.saveCookies(httpUrl, list);
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
            return cookieStore.getCookies(httpUrl);
        }
    }
}
