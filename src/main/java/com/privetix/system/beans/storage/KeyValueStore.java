/*
 * Minimal string storage contract: put a value under a key and read it back.
 */
package com.privetix.system.beans.storage;

public interface KeyValueStore {

  void putValue(String key, String value);
  String getValue(String key);
}
