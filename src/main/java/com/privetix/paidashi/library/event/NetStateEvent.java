package com.privetix.paidashi.library.event;

/**
 * Posted on the Bus on every connectivity change, with the name of the active network type (empty
 * when there is none).
 */
public class NetStateEvent {
    private final String netType;

    public NetStateEvent(String netType) {
        this.netType = netType;
    }

    public String getNetType() {
        return netType;
    }
}
