/*
 * Adapts byte-level response callbacks into overridable callbacks with status code and headers.
 * Success passes the bytes with status -1 and no headers. Failure passes the message as a byte
 * array. Write progress is forwarded to onProgress, and the reported content length is kept for
 * getContentLength.
 */
package com.privetix.framework.beans.net;

import com.privetix.framework.beans.net.impl.okhttpimpl.ByteResponseHandle;
import com.privetix.framework.helper.TimeoutHelper;

import org.apache.http.Header;

public abstract class HttpResponseHandler extends ByteResponseHandle {

    private TimeoutHelper timeoutCheck = new TimeoutHelper(500L);
    /**
     * Stays 0 until onContentLength is called.
     */
    private long contentLength = 0L;

    @Override
    public void onContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getContentLength() {
        return contentLength;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        onSuccess(-1, null, bytes);
    }

    /**
     * success
     *
     * @param statusCode
     * @param headers
     * @param binaryData
     */
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // A null message gives a null body rather than an empty array; otherwise the string is
        // encoded with the platform default charset.
        if (responseString == null) {
            onFailure(statusCode, null, null, null);
        } else {
            onFailure(statusCode, null, responseString.getBytes(), null);
        }
    }

    /**
     * error
     *
     * @param statusCode
     * @param headers
     * @param responseBody
     * @param error
     */
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    @Override
    public void onWriteBytes(long byteOffset, long totalSize) {
        // The superclass handling runs before onProgress sees the same offset and total.
        super.onWriteBytes(byteOffset, totalSize);
        onProgress(byteOffset, totalSize);
    }

    protected void onProgress(long byteOffset, long totalSize) {
    }


}
