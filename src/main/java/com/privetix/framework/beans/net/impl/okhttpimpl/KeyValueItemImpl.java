package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.NameValuePair;

/**
 * Mutable name/value pair with an enabled flag. The two-argument constructor leaves the flag
 * false, and every field can be changed later through its setter.
 */
public class KeyValueItemImpl implements NameValuePair{
    /**
     * setEnabled and isEnabled only write and read this field, with no other effect.
     */
    private boolean flag;

    //Name
    private String name;

    //Value
    private String value;

    public KeyValueItemImpl(String name, String value) {
        // Delegates so both constructors share one assignment path.
        this(name, value, false);
    }
    public KeyValueItemImpl(String name, String value, boolean flag) {
        this.name = name;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void setEnabled(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean isEnabled() {
        return flag;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
