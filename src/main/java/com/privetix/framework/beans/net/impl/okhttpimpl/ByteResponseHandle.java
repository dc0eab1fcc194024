/*
 * Base for handlers of byte responses: it gives the IResponseHandler callbacks empty bodies, so a
 * subclass overrides only the ones it needs. It also turns byte-write counts into a percentage
 * delivered through onProgress.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.IResponseHandler;

import java.io.InputStream;

/**
 * 返回字节流
 * @see IResponseHandler to child
 */
public abstract class ByteResponseHandle implements IResponseHandler {

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onReadBytes(long startPos, byte[] chunk, int len, long chunkLen) {

    }

    @Override
    public boolean isContainBytesOnSuccessParams() {
        return true;
    }

    /**
     * 当字节数据流过来
     * @param inputStream
     * @param mimeType
     */
    @Override
    public void onInterceptHandle(InputStream inputStream, String mimeType) {

    }

    @Override
    public void onWriteBytes(long writed, long countLenght) {
        // The division is done in float before scaling and the result is then truncated: 512 of
        // 2048 bytes gives 0.25 * 100 = 25.
        onProgress((int) ((float) writed / countLenght * 100));
    }
    
    /**
     * notify progress at here
     * @param progress percent
     */
    protected void onProgress(int progress){
        
    }

    @Override
    public void onContentLength(long contentLen) {

    }
}
