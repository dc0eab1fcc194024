/*
 * Chooses a RequestParamsImpl constructor by how the parameters are supplied: none, a map, one key
 * and value, or a flat key-value list.
 */
package com.privetix.framework.beans.net.impl;

import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.okhttpimpl.RequestParamsImpl;

import java.util.Map;

/**
 * 构建参数对象工厂
 */
public class RequestParamsFactory {

    /**
     * 构建一个请求参数对象
     */
    public IRequestParams create(){
        return new RequestParamsImpl();
    }

    /**
     * 根据对应参数的map构建一个请求参数对象
     */
    public IRequestParams create(Map<String, Object> keyPairs){
        return new RequestParamsImpl(keyPairs);
    }

    /**
     * 根据传入的参数创建一个请求参数
     */
    public IRequestParams create(String key, String value){
        return new RequestParamsImpl(key, value);
    }

    /**
     * 根据对应参数的key-value 队列构建一个请求参数对象
     * @param args key1,value1,key2,value2,key3,value3
     */
    public IRequestParams create(Object... args){
        // A Map typed only as Object reaches the varargs method, so it is sent on to the map
        // constructor. Any other input, such as "id", 7, "page", 2, is passed on as alternating
        // keys and values.
        if(args.length == 1 && args[0] instanceof Map){
            return new RequestParamsImpl((Map) args[0]);
        }else{
            return new RequestParamsImpl(args);
        }
    }
}
