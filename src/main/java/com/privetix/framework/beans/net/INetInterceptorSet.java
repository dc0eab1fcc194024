/*
 * Reports two boolean flags, one for OkHttp interception and one for URL interception.
 */
package com.privetix.framework.beans.net;

public interface INetInterceptorSet {

    boolean getOkHttpInterceptor();
    boolean getURLInterceptor();
}
