/*
 * Adapts loopj's SyncHttpClient, which runs each request on the calling thread, to
 * IHttpRequestClient. Timeouts live in wrapper fields: the setters write both the fields and the
 * client, and each get or post pushes the stored connect and response values onto the client
 * before it sends. The framework params and handler are cast to loopj types. The returned handle
 * is wrapped in the same RequestHandleImpl_AsyncHttpClient class that the asynchronous wrapper
 * uses. Cookie, context and cancel calls all go to the single client instance.
 */
package com.privetix.framework.beans.net.impl.asynchttpclient;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.IResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.protocol.HttpContext;

/**
 * 同步Http请求客户端
 */
public class HttpRequestClientImpl_SyncHttpClient implements IHttpRequestClient {
	/**
	 * This one client is shared by every method, so settings changed here affect all later
	 * requests through this wrapper.
	 */
	private SyncHttpClient client = new SyncHttpClient();
	/**
	 * Timeouts are in milliseconds: 10000 is 10 s. The int constructor sets this value and applies
	 * it to the connect and response timeouts, which requests then use.
	 */
	private int defaultTimeout = 10000;
	private int currentTimeout = 10000;
	/**
	 * Both timeouts start at 10000 ms and are reapplied before each request, even when the
	 * no-argument constructor was used.
	 */
	private int connectionTimeout = 10000;
	private int responseTimeout = 10000;
	
	/**
	 * Does not touch the client's timeouts, yet requests still run with the 10000 ms field values.
	 */
	public HttpRequestClientImpl_SyncHttpClient() {
		init();
	}
	
	public HttpRequestClientImpl_SyncHttpClient(int defaultTimeout) {
		this.defaultTimeout = defaultTimeout;
		// Fills all three timeout fields from the given default before retries are configured. For
		// example, 8000 gives 8000 ms connect and response limits.
		setDefaultTimeout();
		init();
	}
	
	private void init() {
		// Allows one retry, with 1000 ms passed as the library's retry timeout.
		client.setMaxRetriesAndTimeout(1, 1000);
	}
	
	@Override
	public void setUserAgent(String userAgent) {
		client.setUserAgent(userAgent);
	}

	@Override
	public void setCookieStore(CookieStore cookieStore) {
		client.setCookieStore(cookieStore);
	}

	@Override
	public void setTimeout(final int value) {
		currentTimeout = value;
		connectionTimeout = value;
		responseTimeout = value;

		client.setTimeout(value);
	}

	@Override
	public void setConnectTimeout(final int value) {
		// The value is kept in the field because each request reapplies it. After setTimeout(5000)
		// and setConnectTimeout(2000), requests use 2000 ms to connect and 5000 ms for the
		// response.
		connectionTimeout = value;
		client.setConnectTimeout(value);
	}
	
	@Override
	public void setResponseTimeout(final int value) {
		responseTimeout = value;
		client.setResponseTimeout(value);
	}

	@Override
	public void setDefaultTimeout() {
		// This goes through setTimeout, so it also replaces the connect and response timeouts,
		// which every later request uses.
		setTimeout(defaultTimeout);
	}
	
	@Override
	public HttpContext getHttpContext() {
		return client.getHttpContext();
	}

	@Override
	public CookieStore getCookieStore() {
		// Returns whatever cookie store is in the context, persistent or not.
		CookieStore cookieStore = (CookieStore) client.getHttpContext().getAttribute(ClientContext.COOKIE_STORE);
		return cookieStore;
	}
	
	@Override
	public List<Cookie> getCookies() {
		// When the context holds no cookie store, getCookieStore returns null and this call throws
		// NullPointerException.
		return getCookieStore().getCookies();
	}

	@Override
	public IRequestHandle get(String url, IResponseHandler responseHandler) {
		// Every request applies the stored connect and response timeouts to the client.
		client.setConnectTimeout(connectionTimeout);
		client.setResponseTimeout(responseTimeout);
		
		// A handler that does not implement ResponseHandlerInterface makes this cast throw
		// ClassCastException.
		RequestHandle requestHandle = client.get(url, (ResponseHandlerInterface) responseHandler);
		return new RequestHandleImpl_AsyncHttpClient(requestHandle);
	}

	@Override
	public IRequestHandle get(String url, IRequestParams params,
			IResponseHandler responseHandler) {
		client.setConnectTimeout(connectionTimeout);
		client.setResponseTimeout(responseTimeout);
		
		// params must be a loopj RequestParams, or the cast fails with ClassCastException.
		RequestHandle requestHandle = client.get(url, (RequestParams) params, (ResponseHandlerInterface) responseHandler);
		return new RequestHandleImpl_AsyncHttpClient(requestHandle);
	}

	@Override
	public IRequestHandle get(Context context, String url,
			IRequestParams params, IResponseHandler responseHandler) {
		client.setConnectTimeout(connectionTimeout);
		client.setResponseTimeout(responseTimeout);
		
		// The Context is passed on so that cancelRequests(context, ...) can find this request.
		RequestHandle requestHandle = client.get(context, url, (RequestParams) params, (ResponseHandlerInterface) responseHandler);
		return new RequestHandleImpl_AsyncHttpClient(requestHandle);
	}

	@Override
	public IRequestHandle post(String url, IResponseHandler responseHandler) {
		client.setConnectTimeout(connectionTimeout);
		client.setResponseTimeout(responseTimeout);
		
		RequestHandle requestHandle = client.post(url, (ResponseHandlerInterface) responseHandler);
		return new RequestHandleImpl_AsyncHttpClient(requestHandle);
	}

	@Override
	public IRequestHandle post(String url, IRequestParams params,
			IResponseHandler responseHandler) {
		client.setConnectTimeout(connectionTimeout);
		client.setResponseTimeout(responseTimeout);
		
		RequestHandle requestHandle = client.post(url, (RequestParams) params, (ResponseHandlerInterface) responseHandler);
		return new RequestHandleImpl_AsyncHttpClient(requestHandle);
	}

	@Override
	public IRequestHandle post(Context context, String url,
			IRequestParams params, IResponseHandler responseHandler) {
		client.setConnectTimeout(connectionTimeout);
		client.setResponseTimeout(responseTimeout);
		
		RequestHandle requestHandle = client.post(context, url, (RequestParams) params, (ResponseHandlerInterface) responseHandler);
		return new RequestHandleImpl_AsyncHttpClient(requestHandle);
	}

	@Override
	public void cancelRequests(Context context, boolean mayInterruptIfRunning) {
		client.cancelRequests(context, mayInterruptIfRunning);
	}

	@Override
	public void cancelAllRequests(boolean mayInterruptIfRunning) {
		client.cancelAllRequests(mayInterruptIfRunning);
	}
}
