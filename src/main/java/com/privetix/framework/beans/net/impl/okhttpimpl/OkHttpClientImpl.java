package com.privetix.framework.beans.net.impl.okhttpimpl;

import android.content.Context;

import com.privetix.framework.beans.net.IHeader;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.IResponseHandler;
import com.privetix.framework.beans.net.NameValuePair;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.ResponseCallback;
import com.privetix.framework.beans.net.SimpleHttpClient;

import java.util.List;

import okhttp3.Cookie;

/**
 * okhttp实现类
 */

public class OkHttpClientImpl implements IHttpRequestClient, SimpleHttpClient {
	/**
	 * Thin wrapper: every request and cookie method passes straight through to this HttpClient.
	 */
	private HttpClient client;
	/**
	 * Serves the SimpleHttpClient methods (ResponseCallback handlers).
	 */
	private OkHttpNetImpl netClient;
	/**
	 * In milliseconds: 10 * 1000 = 10 seconds.
	 */
	private int defaultTimeout = 10 * 1000;
	private int currentTimeout = defaultTimeout;

	public OkHttpClientImpl(Context context) {
		super();
		// The context goes to the SharedPreferences cookie persistor, so saved cookies outlive
		// this object.
		client = new HttpClient.Builder().context(context).build();
		netClient = new OkHttpNetImpl.Builder().context(context).build2();
		// Rebuilding here swaps the inner OkHttp client once more, this time with the connect
		// timeout set to defaultTimeout.
		setDefaultTimeout();
	}

	/**
	 * 设置 user_- agent
	 * @param userAgent
	 */
	@Override
	public void setUserAgent(String userAgent) {
		client.setUserAgent(userAgent);
		netClient.setUserAgent(userAgent);
	}

	/**
	 * 设置超时
	 * @param timeout
	 */
	@Override
	public void setTimeout(int timeout) {
		// Changes only the connect timeout. The read and write timeouts stay at the builder
		// defaults of 10 seconds.
		setConnectTimeout(timeout);
	}

	/**
	 * 设置连接超时
	 * @param timeout
	 */
	@Override
	public void setConnectTimeout(int timeout) {
		// The int is widened to long and taken as milliseconds.
		client.setConnectTimeout(timeout);
		netClient.setConnectTimeout(timeout);
	}

	/**
	 * 设置响应超时
	 * @param timeout
	 */
	@Override
	public void setResponseTimeout(int timeout) {
		setConnectTimeout(timeout);
	}

	/**
	 * 还原默认超时
	 */
	@Override
	public void setDefaultTimeout() {
		// Resets only the connect timeout to 10 seconds.
		setTimeout(defaultTimeout);
	}

	/**
	 * 获取所有cookie
	 * @return
	 */
	@Override
	public List<Cookie>getCookies(){
		// Returns the cookies held for the inner client's fixed cookie URL, whatever hosts
		// requests went to.
		return client.getCookies();
	}

	/**
	 * 移除cookie
	 */
	@Override
	public void clearCookies(){
		client.clearCookie();
		netClient.clearCookies();
	}

	/**
	 * 增加Cookie
	 * @param cookieList
	 */
	@Override
	public void addCookies(List<Cookie> cookieList) {
		// A null or empty list is ignored.
		client.addCookies(cookieList);
	}

	/**
	 * get 异步请求标准接口
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle get(String url, IResponseHandler responseHandler) {
		// The async variants post onStart to the UI thread before enqueueing. The Sync variants
		// block the calling thread until the body is read.
		return client.get(url, responseHandler);
	}
	/**
	 * get 同步请求标准接口
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle getSync(String url, IResponseHandler responseHandler) {
		return client.getSync(url,responseHandler);
	}
	/**
	 * get 异步请求带参数标准接口
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle get(String url, IRequestParams requestParams,
			IResponseHandler responseHandler) {
		return client.get(url, requestParams,responseHandler);
	}
	/**
	 * get 同步请求带参数标准接口
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle getSync(String url, IRequestParams requestParams,
			IResponseHandler responseHandler) {
		return client.getSync(url,requestParams,responseHandler);
	}
	/**
	 * 异步Get请求
	 * @param url
	 * @param httpRequestParams
	 * @param headerList
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle get(String url, List<IHeader> headerList,
			IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		return client.get(url, headerList, httpRequestParams, responseHandler);
	}
	/**
	 * 同步Get请求
	 * @param url
	 * @param httpRequestParams
	 * @param headerList
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle getSync(String url, List<IHeader> headerList,
			IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		return client.getSync(url, headerList, httpRequestParams, responseHandler);
	}
	/**
	 * post 异步请求标准接口
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle post(String url, IResponseHandler responseHandler) {
		return client.post(url, responseHandler);
	}
	/**
	 * post 同步请求标准接口
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle postSync(String url, IResponseHandler responseHandler) {
		return client.postSync(url,responseHandler);
	}
	/**
	 * post 异步请求带参数标准接口
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle post(String url, IRequestParams requestParams,
			IResponseHandler responseHandler) {
		return client.post(url, requestParams, responseHandler);
	}
	/**
	 * post 同步请求带参数标准接口
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle postSync(String url, IRequestParams requestParams,
			IResponseHandler responseHandler) {
		return client.postSync(url, requestParams, responseHandler);
	}
	/**
	 * 异步Post请求
	 * @param url
	 * @param httpRequestParams
	 * @param headerList
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle post(String url, List<IHeader> headerList,
			IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		return client.post(url,headerList, httpRequestParams, responseHandler);
	}
	/**
	 * 同步Post请求
	 * @param url
	 * @param httpRequestParams
	 * @param headerList
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle postSync(String url, List<IHeader> headerList,
			IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		return client.postSync(url,headerList, httpRequestParams,responseHandler);
	}
	
	/**
	 * The user agent sent with the SimpleHttpClient requests.
	 */
	@Override
	public void setUrl(String userAgent) {
		netClient.setUserAgent(userAgent);
	}

	/**
	 * OkHttp retries a failed connection by itself; there is no count to set.
	 */
	@Override
	public void setRetryCount(int retryCount) {
	}

	/**
	 * Callers pass their response timeout here (in milliseconds).
	 */
	@Override
	public void setReadTimeout(int timeout) {
		netClient.setReadTimeout(timeout);
	}

	@Override
	public RequestHandle get(String url, ResponseCallback callback) {
		return netClient.get2(url, callback);
	}

	@Override
	public RequestHandle getWithParams(String url, RequestParams params, ResponseCallback callback) {
		return netClient.getWithParams(url, params, callback);
	}

	@Override
	public RequestHandle getWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) {
		return netClient.getWithHeaders(url, headers, params, callback);
	}

	@Override
	public RequestHandle post(String url, ResponseCallback callback) {
		return netClient.post(url, callback);
	}

	@Override
	public RequestHandle postWithParams(String url, RequestParams params, ResponseCallback callback) {
		return netClient.postWithParams(url, params, callback);
	}

	@Override
	public RequestHandle postWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) {
		return netClient.postWithHeaders(url, headers, params, callback);
	}

	@Override
	public RequestHandle put(String url, ResponseCallback callback) {
		return netClient.put(url, callback);
	}

	@Override
	public RequestHandle putWithParams(String url, RequestParams params, ResponseCallback callback) {
		return netClient.putWithParams(url, params, callback);
	}

	@Override
	public RequestHandle putWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) {
		return netClient.putWithHeaders(url, headers, params, callback);
	}

	@Override
	public RequestHandle getAsync(String url, ResponseCallback callback) {
		return netClient.getAsync(url, callback);
	}

	@Override
	public RequestHandle getAsyncWithParams(String url, RequestParams params, ResponseCallback callback) {
		return netClient.getAsyncWithParams(url, params, callback);
	}

	@Override
	public RequestHandle getAsyncWithHeaders(String url, List<NameValuePair> headers, RequestParams params, ResponseCallback callback) {
		return netClient.getAsyncWithHeaders(url, headers, params, callback);
	}

	/**
	 * Empties the cookie jar of the SimpleHttpClient requests.
	 */
	@Override
	public void clearCookieJar() {
		netClient.clearCookies();
	}

	@Override
	public void setCookies(List<Cookie> cookies) {
		client.addCookies(cookies);
		netClient.setCookies(cookies);
	}
}
