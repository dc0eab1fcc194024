package com.privetix.framework.beans.net;

/**
 * String key-value cache; what getCache returns for an unknown key is up to each implementation.
 */
public interface ICache {

    /**
     * 获取缓存内容
     *
     * @param key
     * @return
     */
    public String getCache(String key);

    /**
     * 记录缓存内容
     *
     * @param key
     * @param value
     */
    public void setCache(String key, String value);

}
