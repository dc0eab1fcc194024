/*
 * Name and value pair for a request header, with an only flag that has its own getter and setter.
 */
package com.privetix.framework.beans.net;

public interface IHeader {

    public String getName();

    public void setName(String name);

    public String getValue();

    public void setValue(String value);

    boolean isOnly();

    void setOnly(boolean only);
}
