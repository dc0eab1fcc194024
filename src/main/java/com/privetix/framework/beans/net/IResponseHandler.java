/*
 * Lifecycle callbacks for one request: start and finish, success with raw bytes or failure with a
 * code and message, cancel, content length, write and read progress, and an intercepted input
 * stream with its URL.
 */
package com.privetix.framework.beans.net;

import java.io.InputStream;

public interface IResponseHandler {

    void onStart();

    void onFinish();

    void onSuccess(byte[] data);

    void onFailure(int errorCode, String response);

    void onCancel();

    void onContentLength(long length);

    void onWriteBytes(long sumBytesWrite, long afterWrite);

    void onInterceptHandle(InputStream inputStream,String absUrl);

    void onReadBytes(long sumBytesRead, byte[] buffer, int offset, long afterRead);

    boolean isContainBytesOnSuccessParams();

}
