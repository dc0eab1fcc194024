/*
 * Wraps an OkHttp client behind IHttpClient, turning get and post calls with optional headers and
 * parameters into OkHttp calls that are either enqueued or executed on the calling thread. Both
 * paths feed handleResponseCallBack, which reads the body in 4096-byte chunks and posts start,
 * length, progress, success, failure, cancel and finish events to the UI thread through
 * ThreadUtils. An OkHttpClient cannot be changed once built, so each timeout or cache setter
 * rebuilds it from newBuilder and replaces the field. Cookies are read and written for one
 * configured cookie URL, and the nested Builder collects timeouts, cache, context and that URL
 * before producing an instance.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.ICookieStore;
import com.privetix.framework.beans.net.IHeader;
import com.privetix.framework.beans.net.IHttpClient;
import com.privetix.framework.beans.net.INetInterceptorSet;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.IResponseHandler;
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

/**
 * okhttp 封装
 */

public class HttpClient implements IHttpClient {
	/**
	 * Size of each read from the response body, and also the length reported to the handler when
	 * the server gives no usable Content-Length.
	 */
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Replaced by every setter that changes timeouts or cache; calls created earlier stay bound to
	 * the client that made them.
	 */
	private OkHttpClient client;
	private CookieJar cookieJar;
	private Cache cache;
	private ICookieStore cookieStore;
	private long connectTimeout;
	private long readTimeout;
	private long writeTimeout;
	private String userAgent;
	private Context context;
	private INetInterceptorSet netInterceptor;
	/**
	 * Every cookie read or write goes through this URL, so cookies are scoped to its host and
	 * path.
	 */
	private String cookieUrl;

	public HttpClient() {
		this(new Builder());
	}

	/**
	 * 构造函数
	 * 
	 * @param builder
	 */
	private HttpClient(Builder builder) {
		this.connectTimeout = builder.connectTimeout;
		this.readTimeout = builder.readTimeout;
		this.writeTimeout = builder.writeTimeout;
		this.cache = builder.cache;
		this.cookieStore = builder.cookieStore;
		this.cookieJar = builder.cookieJar;
		this.context = builder.context;
		this.netInterceptor = builder.netInterceptor;
		this.cookieUrl = builder.cookieUrl;

		// The OkHttp client uses this jar: cookies are held in a SetCookieCache and persisted
		// through shared preferences of the builder's context.
		ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

		// All three timeouts are taken as milliseconds, so the Builder default of 10 * 1000 means
		// ten seconds.
		OkHttpClient.Builder build = new OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
				.readTimeout(readTimeout, TimeUnit.MILLISECONDS).writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
				.cache(this.cache).cookieJar(cookieJar);
		initApAgent(build);
		this.client = build.build();
	}

	private void initApAgent(OkHttpClient.Builder client){
	}

	/**
	 * 克隆一份HttpClient
	 */
	@Override
	public IHttpClient clone() {
		return new HttpClient();
	}

	/**
	 * 设置user-agent
	 *
	 * @param userAgent
	 */
	@Override
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getUserAgent(String defaultUserAgent) {
		return userAgent;
	}

	/**
	 * cookiestore 暂时不支持设置cookie
	 * 
	 * @param store
	 */
	@Override
	public void setCookieStore(ICookieStore store) {
		throw new UnsupportedOperationException("OkHttp3 do not support this operation!");
	}

	/**
	 * set connect timeout
	 *
	 * @param timeout
	 */
	@Override
	public void setConnectTimeout(long timeout) {
		connectTimeout = timeout;
		
		// newBuilder copies the current configuration, so only the connect timeout changes and the
		// read, write, cache and cookie settings carry over to the rebuilt client.
		OkHttpClient.Builder builder = client.newBuilder();
		builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
		client = builder.build();
		
		initApAgent(builder);
	}

	/**
	 * set read timeout
	 *
	 * @param timeout
	 */
	@Override
	public void setReadTimeout(long timeout) {
		readTimeout = timeout;
		
		OkHttpClient.Builder builder = client.newBuilder();
		builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
		client = builder.build();
		
		initApAgent(builder);
	}

	/**
	 * set writeout
	 *
	 * @param timeout
	 */
	@Override
	public void setWriteTimeout(long timeout) {
		writeTimeout = timeout;
		
		OkHttpClient.Builder builder = client.newBuilder();
		builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
		client = builder.build();

		initApAgent(builder);
	}

	/**
	 * 设置缓存
	 *
	 * @param iCache
	 */
	@Override
	public void setCache(ICache iCache) {
		Cache cache = null;
		// Only a CacheImpl that wraps a non-null OkHttp Cache is applied; any other ICache, or
		// null, leaves the client unchanged.
		if (iCache instanceof CacheImpl)
			cache = ((CacheImpl) iCache).getCacheWrap();
		if (cache != null) {
			this.cache = cache;
			OkHttpClient.Builder builder = client.newBuilder();
			builder.cache(cache);
			client = builder.build();
			initApAgent(builder);
		}
	}

	/**
	 * get 异步请求标准接口
	 *
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle get(String url, IResponseHandler responseHandler) {
		return get(url, null, responseHandler);
	}

	/**
	 * get 异步请求带参数标准接口
	 *
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle get(String url, IRequestParams requestParams, IResponseHandler responseHandler) {
		return get(url, null, requestParams, responseHandler);
	}

	/**
	 * 异步Get请求
	 *
	 * @param url
	 * @param headerList
	 * @param httpRequestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle get(String url, List<IHeader> headerList, IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		Call call = makeGetCall(url, headerList, httpRequestParams);
		return handleAsyncRequest(call, responseHandler);
	}

	/**
	 * get 同步请求标准接口
	 *
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle getSync(String url, IResponseHandler responseHandler) {
		return getSync(url, null, responseHandler);
	}

	/**
	 * get 同步请求带参数标准接口
	 *
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle getSync(String url, IRequestParams requestParams, IResponseHandler responseHandler) {
		return getSync(url, null, requestParams, responseHandler);
	}

	/**
	 * 同步Get请求
	 * 
	 * @param url
	 * @param headerList
	 * @param httpRequestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle getSync(String url, List<IHeader> headerList, IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		Call call = makeGetCall(url, headerList, httpRequestParams);
		return handleSyncRequest(call, responseHandler);
	}

	private Call makeGetCall(String url, List<IHeader> headerList, IRequestParams httpRequestParams) {
		// A null parameter object becomes an empty one, so the request is built from the URL and
		// headers alone.
		RequestParamsImpl requestParams = validateRequestParams(httpRequestParams);
		Request request = requestParams.getGetRequest(url, getDefaultBuilder(headerList));
		return client.newCall(request);
	}

	/**
	 * 获取回调Callback
	 * 
	 * @param responseHandler
	 * @param requestCall
	 * @return
	 */
	private Callback buildCallback(final IResponseHandler responseHandler, final Call requestCall) {
		Callback callback = new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				// Transport failures carry code 0 because no HTTP status exists; onFailure and
				// onFinish share one runnable, so they arrive together and in that order.
				ThreadUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						responseHandler.onFailure(0, e.getLocalizedMessage());
						responseHandler.onFinish();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Runs on an OkHttp worker thread, so the body is read here and only the handler
				// callbacks are moved to the UI thread.
				handleResponseCallBack(response, responseHandler, requestCall);
			}
		};
		return callback;
	}

	/**
	 * 响应同调，处理异步以及同步响应数据
	 * 
	 * @param response
	 * @param responseHandler
	 * @param call
	 */
	private void handleResponseCallBack(Response response, final IResponseHandler responseHandler, Call call) {
		// isSuccessful covers status codes 200 to 299; everything else goes to the failure branch
		// below.
		if (response.isSuccessful()) {
			InputStream tempInputStream = null;
			ByteArrayOutputStream tempOutputStream = null;
			try {
				tempInputStream = response.body().byteStream();
				String contentType = response.headers().get("Content-Type");

				if (responseHandler instanceof InterceptResponseHandler) {   //无需回调类型
					responseHandler.onInterceptHandle(tempInputStream, contentType);
					// the stream is handed over to the handler and is not closed here
					tempInputStream = null;
					ThreadUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseHandler.onFinish();
						}
					});
					return;
				}

				long tcl = response.body().contentLength();
				// A missing length arrives as -1, so the handler sees 4096; a declared 10000 bytes
				// is passed through as 10000.
				long contentLength = tcl <= 0 ? BUFFER_SIZE : tcl;
				ThreadUtils.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						responseHandler.onContentLength(contentLength);
					}
				});
				
				long tcread = 0L;
				byte[] buff = new byte[BUFFER_SIZE];
				// An initial zero-progress event is posted before any bytes are read.
				ThreadUtils.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						responseHandler.onReadBytes(0L, buff, 0, contentLength);
					}
				});
				boolean outOfMemoryError = false;
				tempOutputStream = new ByteArrayOutputStream();
				int readLen = -1;
				// tcread is the running total: reads of 4096, 4096 and 1808 bytes report 4096,
				// 8192 and 10000.
				while ((readLen = tempInputStream.read(buff)) != -1) {
					tcread = tcread + readLen;
					// Bytes are collected in memory only when the handler asks for them in
					// onSuccess; otherwise they are streamed through progress events alone.
					if (responseHandler.isContainBytesOnSuccessParams()) {
						try {
							tempOutputStream.write(buff, 0, readLen);
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							outOfMemoryError = true;
							break;
						}
					}
					// These values are copied into finals because the runnable runs later, while
					// tcread, readLen and buff keep changing.
					final long readLength = tcread;
					final int bufferLen = readLen;
					// Only readLen bytes are copied, so a final 1808-byte read from the 4096-byte
					// buffer gives an 1808-byte chunk.
					final byte[] chunk = Arrays.copyOf(buff, readLen);
					ThreadUtils.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							responseHandler.onReadBytes(readLength, chunk, bufferLen, contentLength);
						}
					});
					// Cancellation is checked after each chunk; the return skips both the success
					// callback and the trailing onFinish, though finally still closes the streams.
					if (call.isCanceled()) {
						ThreadUtils.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								responseHandler.onCancel();
							}
						});
						return;
					}
				}
				// Like the other outcomes, these callbacks are posted after the progress events.
				if (responseHandler.isContainBytesOnSuccessParams()) {
					// After the OutOfMemoryError break, the partial data is dropped and a failure
					// with code 0 is reported instead of success.
					if (outOfMemoryError) {
						ThreadUtils.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								responseHandler.onFailure(0, "out of memory error");
							}
						});
					} else {
						final byte[] bytes = tempOutputStream.toByteArray();
						ThreadUtils.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								responseHandler.onSuccess(bytes);
							}
						});
					}
				} else {
					ThreadUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Handlers that did not ask for bytes still get onSuccess, with null
							// as the body.
							responseHandler.onSuccess(null);
						}
					});
				}
			} catch (IOException e) {
				ThreadUtils.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						responseHandler.onFailure(0, e.getLocalizedMessage());
					}
				});
			} finally {
				// Closing the body stream also releases the response; it is null here on the
				// intercept path, where the handler now owns the stream.
				if (tempInputStream != null) {
					try {
						tempInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (tempOutputStream != null) {
					try {
						tempOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// HTTP errors pass the real status code and reason phrase, unlike transport errors,
			// which use 0.
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					responseHandler.onFailure(response.code(), response.message());
				}
			});
			response.close();
		}
		// Reached after success, HTTP error and read failure, so each of those ends with exactly
		// one onFinish after its outcome callback.
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				responseHandler.onFinish();
			}
		});
	}

	/**
	 * post 异步请求标准接口
	 * 
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle post(String url, IResponseHandler responseHandler) {
		return post(url, null, responseHandler);
	}

	/**
	 * post 异步请求带参数标准接口
	 * 
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle post(String url, IRequestParams requestParams, IResponseHandler responseHandler) {
		return post(url, null, requestParams, responseHandler);
	}

	/**
	 * Post异步请求
	 * 
	 * @param url
	 * @param headerList
	 * @param httpRequestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle post(String url, List<IHeader> headerList, IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		Call call = makePostCall(url, headerList, httpRequestParams, responseHandler);
		return handleAsyncRequest(call, responseHandler);
	}

	/**
	 * post 同步请求标准接口
	 * 
	 * @param url
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle postSync(String url, IResponseHandler responseHandler) {
		return postSync(url, null, responseHandler);
	}

	/**
	 * post 同步请求带参数标准接口
	 * 
	 * @param url
	 * @param requestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle postSync(String url, IRequestParams requestParams, IResponseHandler responseHandler) {
		return postSync(url, null, requestParams, responseHandler);
	}

	/**
	 * 同步post请求
	 * 
	 * @param url
	 * @param headerList
	 * @param httpRequestParams
	 * @param responseHandler
	 * @return
	 */
	@Override
	public IRequestHandle postSync(String url, List<IHeader> headerList, IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		Call call = makePostCall(url, headerList, httpRequestParams, responseHandler);
		return handleSyncRequest(call, responseHandler);
	}

	/**
	 * 创建post 请求体
	 * 
	 * @param url
	 * @param headerList
	 * @param httpRequestParams
	 * @param responseHandler
	 * 
	 * @return
	 */
	private Call makePostCall(String url, List<IHeader> headerList, IRequestParams httpRequestParams,
			IResponseHandler responseHandler) {
		RequestParamsImpl requestParams = validateRequestParams(httpRequestParams);
		Request request = requestParams.getPostRequest(getDefaultBuilder(headerList).url(url), responseHandler);
		return client.newCall(request);
	}

	/**
	 * 处理异步请求
	 * 
	 * @param call
	 * @param responseHandler
	 * @return
	 */
	private IRequestHandle handleAsyncRequest(Call call, final IResponseHandler responseHandler) {
		// onStart is posted before the call is enqueued, so it is queued ahead of any callback the
		// response later posts.
		final RequestHandleImpl requestHandle = new RequestHandleImpl(call);
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				responseHandler.onStart();
			}
		});
		call.enqueue(buildCallback(responseHandler, call));
		return requestHandle;
	}

	/**
	 * 处理同步请求
	 * 
	 * @param call
	 * @param responseHandler
	 * @return
	 */
	private IRequestHandle handleSyncRequest(Call call, final IResponseHandler responseHandler) {
		final RequestHandleImpl requestHandle = new RequestHandleImpl(call);
		try {
			// execute blocks the calling thread until headers arrive, and the body is then read on
			// that same thread; only the callbacks go to the UI thread.
			final Response response = call.execute();
			handleResponseCallBack(response, responseHandler, call);
		} catch (IOException e) {
			e.printStackTrace();
			ThreadUtils.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					responseHandler.onFailure(0, e.getLocalizedMessage());
				}
			});
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					responseHandler.onFinish();
				}
			});
		}
		return requestHandle;
	}

	/**
	 * 判断请求参数
	 * 
	 * @param httpRequestParams
	 * @return validate RequestParams
	 */
	private RequestParamsImpl validateRequestParams(IRequestParams httpRequestParams) {
		RequestParamsImpl requestParams = null;
		// A non-null argument must be a RequestParamsImpl, because any other implementation fails
		// the cast.
		if (httpRequestParams != null) {
			requestParams = (RequestParamsImpl) httpRequestParams;
		}
		if (requestParams == null) {
			requestParams = new RequestParamsImpl();
		}
		return requestParams;
	}

	/**
	 * 设置默认头
	 * 
	 * @return not null Request Builder
	 */
	private Request.Builder getDefaultBuilder(List<IHeader> headerList) {
		Request.Builder builder = new Request.Builder();
		// The stored user agent is set first, so a header in the list with the same name and
		// isOnly set replaces it, while a non-exclusive one adds a second value.
		if (!TextUtils.isEmpty(userAgent))
			builder.header("User-Agent", userAgent);
		boolean hasCacheControl = false;
		if (headerList != null && headerList.size() > 0) {
			for (IHeader header : headerList) {
				// isOnly replaces every earlier value of that name; otherwise the value is
				// appended, so repeated names yield several header lines.
				if (header.isOnly()) {
					builder.header(header.getName(), header.getValue());
				} else {
					builder.addHeader(header.getName(), header.getValue());
				}
				if ("cache-control".equalsIgnoreCase(header.getName()))
					hasCacheControl = true;
			}
		}
		// Without a Cache-Control header from the caller, every request bypasses the HTTP cache
		// and goes to the network; the name check ignores case.
		if (!hasCacheControl)
			builder.cacheControl(CacheControl.FORCE_NETWORK);
		return builder;
	}

	/**
	 * 获取cookie信息
	 * 
	 * @return cookie 列表
	 */
	@Override
	public List<Cookie> getCookies() {
		// Returns the cookies the jar would send to cookieUrl, so only cookies matching that host
		// and path appear.
		HttpUrl url = HttpUrl.parse(cookieUrl);
		return client.cookieJar().loadForRequest(url);
	}

	/**
	 * 添加 cookie
	 * 
	 * @param cookieList
	 */
	@Override
	public void addCookies(List<Cookie> cookieList) {
		// A null or empty list is ignored; otherwise the cookies are stored as if cookieUrl had
		// set them.
		if (cookieList != null && !cookieList.isEmpty()) {
			HttpUrl url = HttpUrl.parse(cookieUrl);
			client.cookieJar().saveFromResponse(url, cookieList);
		}
	}

	/**
	 * 清理cookie
	 */
	@Override
	public void clearCookie() {
		// Only a ClearableCookieJar can be emptied; the constructor installs one, so cookies are
		// removed from memory and from persistence.
		if (client.cookieJar() != null && client.cookieJar() instanceof ClearableCookieJar) {
			((ClearableCookieJar) client.cookieJar()).clear();
		}
	}

	/**
	 * 创建请求参数
	 *
	 * @return
	 */
	@Override
	public IRequestParams createParams() {
		return new RequestParamsImpl();
	}

	/**
	 * 创建请求参数
	 *
	 * @param map
	 * @return
	 */
	@Override
	public IRequestParams createParams(Map<String, Object> map) {
		return new RequestParamsImpl(map);
	}

	static HttpCookie cookieConvertHttpCookie(Cookie cookie) {
		HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
		httpCookie.setDiscard(!cookie.persistent());
		httpCookie.setDomain(cookie.domain());
		// Max-age is the remaining lifetime in whole seconds: a cookie expiring 90500 ms from now
		// gets 90.
		httpCookie.setMaxAge((cookie.expiresAt() - System.currentTimeMillis()) / 1000);
		httpCookie.setPath(cookie.path());
		httpCookie.setSecure(cookie.secure());
		return httpCookie;
	}

	static Cookie httpCookieCovertCookie(HttpCookie httpCookie) {
		Cookie.Builder builder = new Cookie.Builder().name(httpCookie.getName()).value(httpCookie.getValue())
				.domain(httpCookie.getDomain()).path(httpCookie.getPath());
		// A negative max-age, such as the -1 HttpCookie uses for session cookies, leaves no
		// expiry, which OkHttp builds as a non-persistent cookie.
		if (httpCookie.getMaxAge() >= 0)
			builder.expiresAt(httpCookie.getMaxAge() * 1000 + System.currentTimeMillis());
		return builder.build();
	}

	/**
	 * Adapts an ICookieStore to OkHttp's CookieJar interface, storing and returning cookies per
	 * request URL.
	 */
	private class CookieJarImpl implements CookieJar {
		private ICookieStore cookieStore;

		public CookieJarImpl(ICookieStore cookieStore) {
			if (cookieStore == null)
				Exceptions.illegalArgument("cookieStore can not be null.");
			this.cookieStore = cookieStore;
		}

		@Override
		public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
			cookieStore.add(url, cookies);
		}

		@Override
		public synchronized List<Cookie> loadForRequest(HttpUrl url) {
			return cookieStore.get(url);
		}

	}

	public Builder newBuilder() {
		return new Builder(this);
	}

	public static final class Builder {
		/**
		 * Defaults are ten seconds for each timeout, expressed in milliseconds.
		 */
		long connectTimeout = 10 * 1000;
		long readTimeout = 10 * 1000;
		long writeTimeout = 10 * 1000;
		Cache cache;
		ICookieStore cookieStore;
		CookieJar cookieJar;
		Context context;
		INetInterceptorSet netInterceptor;
		String cookieUrl = "http://cookie-host.example";

		/**
		 * Used by newBuilder to start from an existing client's timeouts, cookie settings,
		 * context, interceptors and cookie URL.
		 */
		Builder(HttpClient client) {
			connectTimeout = client.connectTimeout;
			readTimeout = client.readTimeout;
			writeTimeout = client.writeTimeout;
			cookieStore = client.cookieStore;
			cookieJar = client.cookieJar;
			context = client.context;
			netInterceptor = client.netInterceptor;
			cookieUrl = client.cookieUrl;
		}

		public Builder() {
			// EMPTY
		}

		public Builder setInterceptor(INetInterceptorSet netInterceptor) {
			this.netInterceptor = netInterceptor;
			return this;
		}

		public Builder setCookieUrl(String url) {
			this.cookieUrl = url;
			return this;
		}

		public Builder connectTimeout(long connectTimeout) {
			this.connectTimeout = connectTimeout;
			return this;
		}

		public Builder readTimeout(long readTimeout) {
			this.readTimeout = readTimeout;
			return this;
		}

		public Builder writeTimeout(long writeTimeout) {
			this.writeTimeout = writeTimeout;
			return this;
		}

		public Builder cookieJar(CookieJar cookieJar) {
			this.cookieJar = cookieJar;
			return this;
		}

		public Builder context(Context context) {
			this.context = context;
			return this;
		}

		public Builder cache(ICache iCache) {
			// As in setCache, an ICache that is not a CacheImpl with a wrapped cache keeps the
			// previous value.
			Cache cache = null;
			if (iCache instanceof CacheImpl)
				cache = ((CacheImpl) iCache).getCacheWrap();
			if (cache != null) {
				this.cache = cache;
			}
			return this;
		}

		public HttpClient build() {
			return new HttpClient(this);
		}
	}
}
