/*
 * Creates HttpParams2 instances behind the RequestParams interface, with one overload for each
 * HttpParams2 constructor.
 */
package com.privetix.framework.beans.net.impl;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.impl.okhttpimpl.HttpParams2;

import java.util.Map;

/**
 *
 * 请求参数封装实现
 *
 */
public class HttpParamsFactory{
    public HttpParamsFactory() {}

    public RequestParams create() {
        return new HttpParams2();
    }

    public RequestParams create(Map<String, Object> map) {
        return new HttpParams2(map);
    }

    public RequestParams create(Object... keysAndValues) {
        // A lone Map argument is copied as a source map instead of being treated as a one-element
        // key/value array, which would throw; create("a", 1) stores a=1.
        if(keysAndValues.length == 1 && keysAndValues[0] instanceof Map) return new
                HttpParams2((Map)keysAndValues[0]);
        return new HttpParams2(keysAndValues);
    }

    public RequestParams create(String key, String value) {
        return new HttpParams2(key,value);
    }
}
