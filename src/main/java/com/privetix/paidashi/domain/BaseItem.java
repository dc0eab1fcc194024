/*
 * Abstract base item holding a public integer code, a name and a label, set directly or through
 * the three-argument constructor.
 */
package com.privetix.paidashi.domain;

public abstract class BaseItem {
    public int code;
    public String name;
    public String label;
    public BaseItem() {}

    public BaseItem(int code , String name, String label){
        this.code = code;
        this.name = name;
        this.label = label;
    }
}
