/*
 * Immutable wrapper for one boolean, fixed by the constructor; no setter.
 */
package com.privetix.system.model;

/**
 * 标志持有者
 */

public class FlagHolder {
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
