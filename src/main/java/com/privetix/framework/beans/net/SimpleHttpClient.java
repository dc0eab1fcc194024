/*
 * Declares a client with cookie access and with GET, POST, PUT and async GET calls. Each call
 * takes a ResponseCallback and returns a RequestHandle for cancelling or pausing it.
 */
package com.privetix.framework.beans.net;

import java.util.List;

import okhttp3.Cookie;

/**
 * This has the same verb set as HttpClient2, but the connect timeout, user agent, retry count and
 * read timeout are set directly and take int values.
 */
public interface SimpleHttpClient {
	
	/**
	 * HttpClient2 has no counterpart to this method. How a stored URL relates to each request's
	 * url argument is left to the implementation.
	 */
	public void setUrl(String url);
	
	/**
	 * 连接超时时间
	 * 
	 * @param timeout
	 */
	public void setConnectTimeout(int timeout);

	public void setUserAgent(String agent);

	public void setRetryCount(int retryCount);

	public void setReadTimeout(int timeout);

	/**
	 * Cookies can be cleared through either clearCookies or clearCookieJar. HttpClient2 declares
	 * only clearCookies.
	 */
	public void clearCookies();
	
	
	/**
	 * Named get here, while HttpClient2 names the same plain GET get2.
	 */
	public RequestHandle get(String url, ResponseCallback callback);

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
	
	
	public RequestHandle getAsync(String url, ResponseCallback responseCallback);
	
	public RequestHandle getAsyncWithParams(String url, RequestParams params, ResponseCallback responseCallback);
	
	public RequestHandle getAsyncWithHeaders(String url, List<NameValuePair> headers, RequestParams params,
			ResponseCallback responseCallback);
	
	
	public void clearCookieJar();
	
	/**
	 * Cookies are okhttp Cookie objects, so getCookies and setCookies can move them between this
	 * client and an HttpClient2.
	 */
	public List<Cookie> getCookies();
	
	public void setCookies(List<Cookie> cookies);
}
