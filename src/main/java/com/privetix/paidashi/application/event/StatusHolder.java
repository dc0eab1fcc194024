/*
 * Mutable holder for one status code and its kind. Both start at 0, which equals STATE_NONE, and
 * the code-only constructor leaves the kind at 0.
 */
package com.privetix.paidashi.application.event;

/**
 * 状态的容器，只能容纳1种状态。
 */
public class StatusHolder {

    /**
     * 未使用
     */
    public final static int STATE_NONE = 0;
    /**
     * 第一种使用方式
     */
    public final static int STATE_FIRST = 1;
    /**
     * 第二种使用方式
     */
    public final static int STATE_SECOND = 2;

    /**
     * It is public and also has a getter and setter, so callers can read or write it either way.
     */
    public int code;

    /**
     * 对应的是那一种模式：STATE_FIRST ,STATE_SECOND
     */
    public int kind;

    public StatusHolder() {

    }

    public StatusHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

}
