package com.privetix.framework.beans.net;

import java.util.List;

import okhttp3.Cookie;

/**
 * Offers the same request methods as IHttpClient, but its timeouts take int rather than long, and
 * it has no clone, cache or cookie-store setter. Every get, post, getSync and postSync overload
 * returns an IRequestHandle that can cancel the request, and each takes the response handler last.
 */
public interface IHttpRequestClient {
    /**
     * Puts the timeouts back to the implementation's own defaults.
     */
    void setDefaultTimeout();

    /**
     * @param connectTimeout the connect timeout
     */
    void setConnectTimeout(int connectTimeout);

    /**
     * @param timeout the timeout
     */
    void setTimeout(int timeout);

    /**
     * @param responseTimeout the timeout to get response
     */
    void setResponseTimeout(int responseTimeout);

    /**
     * @param userAgent the user agent string to send with all the get/post requests
     */
    void setUserAgent(String userAgent);
    /**
     * @param cookies the cookies to add
     */
    void addCookies(List<Cookie> cookies);

    /**
     * clear all the cookies of the client
     */
    void clearCookies();

    /**
     * @return the cookies added by addCookies()
     */
    List<Cookie> getCookies();

    /**
     * @param url    the get url
     * @param params the get request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle get(String url, IRequestParams params, IResponseHandler handler);

    /**
     * @param url     the get url
     * @param headers the get request headers
     * @param params  the get request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle get(String url, List<IHeader> headers, IRequestParams params,
                       IResponseHandler handler);

    /**
     * @param url     the get url
     * @return IRequestHandle the request handle
     */
    IRequestHandle get(String url, IResponseHandler handler);


    /**
     * @param url    the post url
     * @param params the post request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle post(String url, IRequestParams params, IResponseHandler handler);

    /**
     * @param url     the post url
     * @param headers the post request headers
     * @param params  the post request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle post(String url, List<IHeader> headers, IRequestParams params,
                        IResponseHandler handler);

    /**
     * @param url the post url
     * @return IRequestHandle the request handle
     */
    IRequestHandle post(String url, IResponseHandler handler);

    /**
     * @param url    the get url
     * @param params the get request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle getSync(String url, IRequestParams params, IResponseHandler handler);

    /**
     * @param url     the get url
     * @param headers the get request headers
     * @param params  the get request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle getSync(String url, List<IHeader> headers, IRequestParams params,
                           IResponseHandler handler);

    /**
     * @param url     the get url
     * @return IRequestHandle the request handle
     */
    IRequestHandle getSync(String url, IResponseHandler handler);

    /**
     * @param url    the post url
     * @param params the post request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle postSync(String url, IRequestParams params, IResponseHandler handler);

    /**
     * @param url     the post url
     * @param headers the post request headers
     * @param params  the post request parameters
     * @return IRequestHandle the request handle
     */
    IRequestHandle postSync(String url, List<IHeader> headers, IRequestParams params,
                            IResponseHandler handler);

    /**
     * @param url the post url
     * @return IRequestHandle the request handle
     */
    IRequestHandle postSync(String url, IResponseHandler handler);
}
