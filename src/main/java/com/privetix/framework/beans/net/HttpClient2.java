/*
 * Declares an HTTP client contract. It covers per-client cookies and user agent, default request
 * parameters, and parameters built from a map. It also declares GET, POST, PUT and async GET
 * calls. Each call takes a ResponseCallback and returns a RequestHandle, which can report whether
 * the call is running, cancel it or pause it. Every verb comes in three forms: a plain URL, a URL
 * with RequestParams, and a URL with a list of header pairs plus params.
 */
package com.privetix.framework.beans.net;

import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public interface HttpClient2 {
	/**
	 * Returns another HttpClient2. Whether it shares cookies or settings with this one is left to
	 * the implementation.
	 */
	public HttpClient2 newClient();
	
	
	public List<Cookie> getCookies();
	
	public void setCookies(List<Cookie> cookies);
	
	
	public void setUserAgent(String userAgent);

	/**
	 * 获取默认的参数
	 */
	public RequestParams getDefaultParams();
	
	/**
	 * These deprecated setters configure storage, cookies and timeouts. They take long
	 * values, while SimpleHttpClient uses int for its retry count and timeout.
	 */
	@Deprecated
	public void setStore(KeyValueStore store);

	@Deprecated
	public void setCookieStore(CookieStore2 cookieStore);
	
	@Deprecated
	public void setConnectTimeout(long connectTimeout);
	
	@Deprecated
	public void setReadTimeout(long readTimeout);
	
	@Deprecated
	public void setWriteTimeout(long writeTimeout);

	
	/**
	 * Converts a plain map into the RequestParams type that the request methods accept.
	 */
	public RequestParams buildParams(Map<String, Object> params);
	
	/**
	 * Plain GET. It is named get2 here, while SimpleHttpClient names the same call get.
	 */
	public RequestHandle get2(String url, ResponseCallback callback);

	public RequestHandle getWithParams(String url, RequestParams params, ResponseCallback responseCallback);

	public RequestHandle getWithHeaders(String url, List<NameValuePair> headers, RequestParams params,
			ResponseCallback responseCallback);

	public RequestHandle post(String url, ResponseCallback responseCallback);

	public RequestHandle postWithParams(String url, RequestParams params, ResponseCallback responseCallback);

	public RequestHandle postWithHeaders(String url, List<NameValuePair> headers, RequestParams params,
			ResponseCallback responseCallback);
	
	public RequestHandle put(String url, ResponseCallback responseCallback);

	public RequestHandle putWithParams(String url, RequestParams params, ResponseCallback responseCallback);

	public RequestHandle putWithHeaders(String url, List<NameValuePair> headers, RequestParams params,
			ResponseCallback responseCallback);
	
	
	/**
	 * The getAsync variants take the same three argument shapes as the GET methods above.
	 */
	public RequestHandle getAsync(String url, ResponseCallback responseCallback);
	
	public RequestHandle getAsyncWithParams(String url, RequestParams params, ResponseCallback responseCallback);
	
	public RequestHandle getAsyncWithHeaders(String url, List<NameValuePair> headers, RequestParams params,
			ResponseCallback responseCallback);
	
	/**
	 * Empties the cookie jar.
	 */
	public void clearCookies();
	
}
