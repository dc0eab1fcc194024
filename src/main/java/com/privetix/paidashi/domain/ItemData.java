/*
 * Abstract base holding id, label and thumb for list items such as FilterItemData.
 */
package com.privetix.paidashi.domain;

public abstract class ItemData {
    public int mId;
    public String mLabel;
    public String mThumb;

    public ItemData() {
    }

    /**
     * Takes thumb before label, matching the order the subclass passes them.
     */
    public ItemData(int pId, String pThumb, String pLabel) {
        this.mId = pId;
        this.mThumb = pThumb;
        this.mLabel = pLabel;
    }
}
