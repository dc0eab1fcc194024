/*
 * Mutable box for one Object of any type; setValue replaces it and null is accepted.
 */
package com.privetix.system.model;

/**
 * 对象持有者
 */

public class ObjectHolder {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
