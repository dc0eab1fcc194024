/*
 * Collects request parameters in a concurrent map and turns them into OkHttp requests. GET appends
 * a query string to the URL. POST builds a form body, or a multipart body when any value is an
 * existing file; file parts can report progress through a callback. Null keys and values are
 * dropped on put, and parameter order follows map iteration order, not insertion order.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.ResponseCallback;

/**
 *
 * 请求的参数封装类
 *
 */
public class HttpParams2 implements RequestParams {
    /**
     * ConcurrentHashMap rejects null keys and values, which put filters out beforehand.
     */
    protected final ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();

    public HttpParams2() {
    }
    /**
     * Constructs a new empty {@code HttpParams2} instance, and add a
     * {@link String} parameter with the specified {@code key} and
     * {@code value}.
     *
     * @param key
     *            the key.
     * @param value
     *            the value.
     */
    public HttpParams2(final String key, final String value) {
        // A null key or value adds nothing.
        put(key,value);
    }
    /**
     * Constructs a new {@code HttpParams2} instance containing the keys/values
     * from the specified map.
     *
     * @param source
     *            the original map containing the keys/values.
     */
    public HttpParams2(final Map<String, Object> source) {
        // A null map yields an empty instance.
        if (source != null) {
            for (final Entry<String, Object> entry : source.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
    /**
     * Constructs a new {@code HttpParams2} instance and initialize it with the
     * keys/values in the specified array.
     *
     * @param keysAndValues
     *            the array with keys/values inside.
     * @throws IllegalArgumentException
     *             if the array does not have an even number of elements.
     */
    public HttpParams2(final Object[] keysAndValues) {
        // An odd length throws before anything is stored. Each pair is converted with
        // String.valueOf, so null becomes the text "null" and is kept; {"page", 2, "q", null}
        // stores page=2 and q=null.
        final int len = keysAndValues.length;
        if (len % 2 != 0) {
            throw new IllegalArgumentException(
                    "Supplied arguments must be even");
        }
        for (int i = 0; i < len; i += 2) {
            put(String.valueOf(keysAndValues[i]),
                    String.valueOf(keysAndValues[i + 1]));
        }
    }

    @Override
    public void put(String key, Object value) {
        // A pair with a null key or value is silently ignored; repeating a key replaces the
        // earlier value.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    @Override
    public void putString(String key, String value) {
        put(key,value);
    }

    @Override
    public void remove(String key) {
        params.remove(key);
    }

    @Override
    public boolean containsKey(String key) {
        // Null values are never stored, so a null lookup means the key is absent.
        return params.get(key) != null;
    }

    @Override
    public String toQueryString() {
        // Keys and values are appended as is, without URL encoding; {a=1, b=2} gives "a=1&b=2" in
        // map order.
        StringBuffer stringBuffer = new StringBuffer();
        for(Entry<String, Object> entry:params.entrySet()){
            // The separator goes only between entries, so an empty map yields "".
            if(stringBuffer.length() > 0) stringBuffer.append("&");
            stringBuffer.append(entry.getKey());
            stringBuffer.append("=");
            stringBuffer.append(entry.getValue());
        }
        return stringBuffer.toString();
    }

    @Override
    public String toString() {
        // The list callers append this to their base URL as the offline cache key.
        return toQueryString();
    }

    Request buildGetRequest(String url,Request.Builder requestBuilder) {
        final String query = toQueryString();
        String separator = url.contains("?") ? "&" : "?";
        return requestBuilder.url(url + separator + query).build();
    }

    Request buildPostRequest(Request.Builder requestBuilder, ResponseCallback callback) {
        final List<NameValue> fields = new ArrayList<>();
        final List<String> paramNames = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        for (final Entry<String, Object> entry : params.entrySet()) {
            // A File value that is a directory or does not exist is dropped entirely, not sent as
            // text.
            if(entry.getValue() instanceof File){
                File file = (File)entry.getValue();
                if(file.isFile() && file.exists()){
                    // paramNames and files are filled together, so index i pairs each file with
                    // its key.
                    paramNames.add(entry.getKey());
                    files.add(file);
                }
            }else{
                fields.add(new NameValue(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
        // Any surviving file switches the whole body to multipart, and the other values become
        // text parts.
        return files.size() > 0 ?
                buildMultipartRequest(requestBuilder,files,paramNames,fields,callback)
                : buildFormRequest(requestBuilder, fields);
    }

    private Request buildFormRequest(Request.Builder
                                             requestBuilder,List<NameValue> fields){
        final FormBody.Builder formbuilder = new FormBody.Builder();
        // orEmpty lets a null list build an empty form body.
        for (final NameValue field : orEmpty(fields)) {
            formbuilder.add(field.name, field.value);
        }
        return requestBuilder.post(formbuilder.build()).build();
    }

    private Request buildMultipartRequest(Request.Builder
                                                  requestBuilder,List<File> files,
                                              List<String> paramNames,
                                              List<NameValue> fields,ResponseCallback callback) {
        final List<NameValue> safeFields = orEmpty(fields);

        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            for (int i = 0; i < files.size(); ++i) {
                final File file = files.get(i);
                String fileName = file.getName();
                // With a callback, the file is wrapped in ProgressRequestBody so upload progress
                // can reach the callback; otherwise it is a plain file body.
                RequestBody body = callback != null ? progressBody(MediaType.
                        parse(contentTypeOf(fileName)), file, callback) :
                        RequestBody.create(MediaType.
                        parse(contentTypeOf(fileName)), file);
                Headers headers = Headers.of("Content-Disposition",
                        "form-data; name=\"" + paramNames.get(i) + "\";" +
                        " filename=\"" +fileName+"\"");
                builder.addPart(headers, body);
            }
        }

        for (final NameValue field : safeFields) {
            Headers headers = Headers.of("Content-Disposition",
                    "form-data; name=\"" +  field.name + "\"");
            // A null media type means the text part carries no Content-Type header.
            RequestBody body =RequestBody.create(null, field.value);
            builder.addPart(headers, body);
        }
        return requestBuilder.post(builder.build()).build();
    }

    private List<NameValue> orEmpty(final List<NameValue> fields) {
        return null == fields ? new ArrayList<NameValue>(0) : fields;
    }

    private String contentTypeOf(String fileName){
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(fileName);
        // An extension unknown to the JDK's file name map falls back to application/octet-stream.
        if(contentType == null) return "application/octet-stream";
        return contentType;
    }

    public static RequestBody progressBody(final MediaType contentType, final File file, final ResponseCallback callback) {
        return new ProgressRequestBody(contentType,file,callback);
    }

    /**
     * Name-value.
     */
    public static class NameValue {
        /**
         * Package-visible fields so the request builders read them directly.
         */
        String name;
        String value;

        public NameValue() {
        }
        public NameValue(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
