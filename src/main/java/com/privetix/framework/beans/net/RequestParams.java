/*
 * A request parameter map that can render itself as a query string.
 */
package com.privetix.framework.beans.net;

public interface RequestParams {
	public void put(String key, Object value);
	
	public void putString(String key, String value);
	
	public String toQueryString();
	
	public boolean containsKey(String key);
	
	public void remove(String key);
}
