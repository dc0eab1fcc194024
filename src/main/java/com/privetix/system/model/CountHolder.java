package com.privetix.system.model;

/**
 * 计数持有者
 */

public class CountHolder {
    /**
     * Immutable: count is set only by the constructor, with no range check.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public CountHolder(int count) {
        this.count = count;
    }
}
