/*
 * Immutable wrapper for one int code, set only by the constructor.
 */
package com.privetix.system.model;

/**
 * 代码持有者
 */

public class CodeHolder {
    private int code;

    public int getCode() {
        return code;
    }

    public CodeHolder(int code) {
        this.code = code;
    }
}
