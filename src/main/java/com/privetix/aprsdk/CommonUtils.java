package com.privetix.aprsdk;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;

public class CommonUtils {

    private static final int TIMEOUT_MS = 10000;

    /**
     * 连接和读取超时均为10秒的HttpClient
     */
    public static HttpClient getHttpClient() {
        RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS).build();
        return HttpClientBuilder.create().setDefaultRequestConfig(config).build();
    }
}
