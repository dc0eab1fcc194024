/*
 * A minimal string-to-string store with one get and one put per key.
 */
package com.privetix.framework.beans.net;

public interface KeyValueStore {
	public String get(String key);
	
	public void put(String key, String value);
}
