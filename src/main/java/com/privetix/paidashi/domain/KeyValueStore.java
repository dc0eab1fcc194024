/*
 * Wraps a HashMap of strings: remove ignores unknown keys and get returns an empty string for
 * them.
 */
package com.privetix.paidashi.domain;

import java.util.HashMap;

public class KeyValueStore {
    private HashMap<String, String> map = new HashMap<String, String>();

    /*
     * 增加数据
     *
     * @param key
     * @param value
     */
    public void put(String key, String value) {
        map.put(key, value);
    }

    /*
     * 删除数据
     *
     * @param key
     */

    public void remove(String key) {
        if (map.isEmpty() || !map.containsKey(key))
            return;
        map.remove(key);
    }

    /*
     * 取出数据
     *
     * @param key
     * @return
     */
    public Object get(String key) {
        // A key stored with a null value counts as present, so get returns null for it rather than
        // the empty string.
        if (map.isEmpty() || !map.containsKey(key))
            return "";
        return map.get(key);
    }
}
