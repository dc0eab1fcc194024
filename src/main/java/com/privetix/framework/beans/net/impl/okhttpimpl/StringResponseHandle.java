/*
 * Turns the raw response bytes into text and passes it to the string onSuccess that subclasses
 * implement.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

public abstract class StringResponseHandle extends ByteResponseHandle {

    @Override
    public void onSuccess(byte[] bytes) {
        // The bytes are decoded with the platform default charset.
        String data = new String(bytes);
        onSuccess(data);
    }

    /**
     * 返回结果文本
     *
     * @param data
     */
    public abstract void onSuccess(String data);


}
