package com.privetix.system.model;

/**
 * 计数持有者
 */

public class CountHolder {
    /**
     * Immutable: platform is set only by the constructor, with no range check.
     */
    private int platform;

    public int getPlatform() {
        return platform;
    }

    public CountHolder(int platform) {
        this.platform = platform;
    }
}
