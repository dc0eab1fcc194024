/*
 * Carries the active network's type name as the event posted on connectivity changes, with an
 * empty name when no network is available.
 */
package com.privetix.paidashi.library.network;

/**
 * 简述：网络类型
 */
public class NetworkType {
    // 当前网络类型
    private String typeName;

    public NetworkType(String typeName) {
        this.typeName = typeName;
    }

    /**
     * 获取当前的网络类型名称，网络不可用时为空字符串
     * @return 当前网络类型描述
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
