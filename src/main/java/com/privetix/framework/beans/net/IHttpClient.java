/*
 * Contract for an HTTP client with asynchronous and synchronous GET and POST overloads. Each takes
 * a path, optional headers and parameters, and a response handler, and returns a request handle.
 * The client also creates parameter objects, copies itself through clone, and manages the user
 * agent and cookies. Its cache, cookie-store and timeout setters are deprecated.
 */
package com.privetix.framework.beans.net;

import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public interface IHttpClient {

    /**
     * Object.clone is protected, so redeclaring it public here forces implementations to expose a
     * public override that returns an IHttpClient.
     */
    public IHttpClient clone();

    /**
     * 创建请求参数
     *
     * @return
     */
    public IRequestParams  createParams();

    /**
     * Variant that takes an initial map of keys to object values, matching the put signature of
     * IRequestParams.
     */
    public IRequestParams  createParams(Map<String, Object> paramsMap);

    public IRequestHandle get(final String path, final IResponseHandler responseHandler);

    public IRequestHandle get(final String path, final List<IHeader> headers,
                              final IRequestParams params, final IResponseHandler responseHandler);

    public IRequestHandle post(String path, List<IHeader> headers, IRequestParams params, final IResponseHandler iResponseHandler);

    /**
     * The Sync variants mirror the asynchronous signatures exactly, so only the method name tells
     * the two modes apart.
     */
    public IRequestHandle postSync(String path, List<IHeader> headers, IRequestParams params, final IResponseHandler iResponseHandler);

    public IRequestHandle post(final String path, final IResponseHandler responseHandler);

    public IRequestHandle post(final String path, final IRequestParams params,
                               final IResponseHandler responseHandler);

    public IRequestHandle get(final String path, final IRequestParams params,
                              final IResponseHandler responseHandler);

    public IRequestHandle postSync(final String path, final IResponseHandler responseHandler);

    public IRequestHandle postSync(final String path, final IRequestParams params,
                                   final IResponseHandler responseHandler);

    public IRequestHandle getSync(final String path, final IResponseHandler responseHandler);

    public IRequestHandle getSync(final String path, final IRequestParams params,
                                  final IResponseHandler responseHandler);

    public IRequestHandle getSync(final String path, final List<IHeader> headers,
                                  final IRequestParams params, final IResponseHandler responseHandler);

    @Deprecated
    public void setCache(ICache cache);

    @Deprecated
    public void setCookieStore(ICookieStore cookieStore);

    public void setUserAgent(String userAgent);

    /**
     * 清空cookie
     */
    public void clearCookie();

    /**
     * 设置超时
     */
    @Deprecated
    public void setConnectTimeout(long connectTimeout);

    @Deprecated
    public void setWriteTimeout(long writeTimeout);

    @Deprecated
    public void setReadTimeout(long readTimeout);

    /**
     * 增加cookies
     * @param cookies
     */
    public void addCookies(List<Cookie> cookies);

    /**
     * Returns the cookies held by the client, the counterpart of addCookies.
     */
    public List<Cookie> getCookies();

}
