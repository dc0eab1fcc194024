/*
 * Wraps a HashMap from string keys to string values. An absent key reads back as an empty string
 * instead of null, and removing an absent key does nothing.
 */
package com.privetix.paidashi.domain;

import java.util.HashMap;

public class WebTitleStorage {
	private HashMap<String, String> map;

	public WebTitleStorage(){
		map=new HashMap<>();
	}
	public void putKeyValue(String key,String value){
		map.put(key,value);
	}
	public void removeKeyValue(String key){
		if(!map.isEmpty()&&map.containsKey(key)){
			map.remove(key);
		}
	}

	/**
	 * Returns Object even though only strings are stored; a key mapped to null still returns null.
	 */
	public Object getValue_key(String key){
		if(!map.isEmpty()&&map.containsKey(key)){
			return map.get(key);
		}
		return "";
	}


}
