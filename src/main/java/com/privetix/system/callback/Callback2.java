package com.privetix.system.callback;

/**
 * Single-method callback; implementors only have to supply start().
 */
public interface Callback2 {
    /**
     * 启动
     */
    void start();
}
