/*
 * Stores okhttp Cookie objects by HttpUrl: save one or many per URL, look them up, test
 * membership, or check whether the store is empty.
 */
package com.privetix.framework.beans.net;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore2 {

	List<Cookie> getCookies(HttpUrl url);

	List<Cookie> getAllCookies();

	void saveCookies(HttpUrl url, List<Cookie> cookies);
	
	void saveCookie(HttpUrl url, Cookie cookie);

	boolean contains(HttpUrl url, Cookie cookie);

	boolean isEmpty();

}
