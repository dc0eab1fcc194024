package com.privetix.system.callback;

/**
 * Single-method callback; implementors only have to supply cancel().
 */
public interface Callback2 {
    /**
     * 取消
     */
    void cancel();
}
