package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.IResponseHandler;
import com.privetix.framework.beans.net.ResponseCallback;

import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;

/**
 * The IRequestParams of HttpClient: the same parameters as HttpParams2, built into a GET url
 * or a form / multipart POST body.
 */
public class RequestParamsImpl extends HttpParams2 implements IRequestParams {

    public RequestParamsImpl() {
    }

    public RequestParamsImpl(String key, String value) {
        super(key, value);
    }

    public RequestParamsImpl(Map<String, Object> source) {
        super(source);
    }

    public RequestParamsImpl(Object... keysAndValues) {
        super(keysAndValues);
    }

    @Override
    public void add(String key, String value) {
        putString(key, value);
    }

    @Override
    public boolean has(String key) {
        return containsKey(key);
    }

    @Override
    public String getParamString() {
        return toQueryString();
    }

    Request getGetRequest(String url, Request.Builder builder) {
        return buildGetRequest(url, builder);
    }

    Request getPostRequest(Request.Builder builder, IResponseHandler handler) {
        return buildPostRequest(builder, handler == null ? null : new UploadProgress(handler));
    }

    /**
     * Passes the upload progress of a multipart body on to handler.onWriteBytes.
     */
    private static final class UploadProgress implements ResponseCallback {
        private final IResponseHandler handler;

        UploadProgress(IResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onProgress(long written, long total) {
            handler.onWriteBytes(written, total);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(int code, String message) {
        }

        @Override
        public void onTotalLength(long total) {
        }

        @Override
        public void onChunk(long offset, byte[] data, int chunkSize, long total) {
        }

        @Override
        public void onStreamSuccess(InputStream input, String charset) {
        }

        @Override
        public void onBytesSuccess(byte[] bytes) {
        }
    }
}
