/*
 * Keyed request parameters: put takes any object, add takes a string, and getParamString renders
 * the whole set.
 */
package com.privetix.framework.beans.net;

public interface IRequestParams {
    public void put(String key, Object object);

    public void add(String key, String value);

    public void remove(String key);

    public boolean has(String key);

    public String getParamString();
}
