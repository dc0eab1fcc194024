/*
 * Holds per-request settings: host, path, full URL, timeout, charset, and flags for security,
 * caching, keep-alive, retry and compression. Keep-alive has only a getter, and compression has
 * only a setter.
 */
package com.privetix.framework.beans.net;

public interface RequestConfig {

	public String getHost();

	public String getPath();

	public String getUrl();

	public void setUrl(String url);

	public long getTimeout();

	public boolean isSecure();

	public boolean isCached();

	public boolean isKeepAlive();

	public boolean isRetryable();

	public String getCharset();

	public void setCharset(String charset);

	public void setSecure(boolean secure);

	public void setRetryable(boolean retryable);

	public void setPath(String path);

	public void setHost(String host);

	public void setCompressed(boolean compressed);

	public void setCached(boolean cached);

	public void setTimeout(long timeout);
}
