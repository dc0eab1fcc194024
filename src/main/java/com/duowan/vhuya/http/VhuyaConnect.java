/*
 * Static helpers for plain HttpURLConnection requests: a shared cached thread pool to run tasks
 * off the caller's thread, a connection factory with 5-second connect and read timeouts, a UTF-8
 * query-string builder, and a reader that returns the whole response body as one string. The
 * request helpers share no state, so the caller opens the connection, sends any parameters itself,
 * then reads the body.
 */
package com.duowan.vhuya.http;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VhuyaConnect{

    private static final ExecutorService cachedThreadPool  = Executors.newCachedThreadPool();

    public static void execute(Runnable task){
        cachedThreadPool.execute(task);
    }

    private static final int TIME_OUT = 5000;

    public static HttpURLConnection createConnection(URL url , String requestMethod) throws IOException{
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        conn.setConnectTimeout(TIME_OUT);
        conn.setReadTimeout(TIME_OUT);
        conn.setDoInput(true);
        conn.setRequestMethod(requestMethod);
        return conn;
    }

    public static String getParametersUrl(Map<String, String> params) throws UnsupportedEncodingException{
        // Returns null rather than an empty string for a null or empty map, so callers must check
        // before appending it.
        if (params == null || params.size() <= 0) return null;
        StringBuilder sBuffer = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            // Only values are URL-encoded and keys go in unchanged; pairs follow the map's
            // iteration order, e.g. {q=a b, n=1} gives q=a+b&n=1.
            sBuffer.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            if (iterator.hasNext()) sBuffer.append("&");
        }
        return sBuffer.toString();
    }

    public static String getResponseFromConnection(HttpURLConnection conn) throws IOException{
        int responseCode = conn.getResponseCode();
        if (responseCode == -1){
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        InputStream stream ;
        // getInputStream throws for error statuses such as 404, so the error stream is read
        // instead and the body is returned either way.
        try {
            stream = new BufferedInputStream(conn.getInputStream());
        }catch (IOException e){
            stream = new BufferedInputStream(conn.getErrorStream());
        }
        BufferedReader transcript = new BufferedReader(new InputStreamReader(stream ,"UTF-8"));
        String line = transcript.readLine();
        StringBuffer output = new StringBuffer();
        while (line != null){
            output.append(line);
            line = transcript.readLine();
        }
        String response = output.toString();
        System.out.println(conn.getURL().getHost() + "   responseCode:" + responseCode + "   response:" + response);
        transcript.close();
        stream.close();
        return response;
    }

}
