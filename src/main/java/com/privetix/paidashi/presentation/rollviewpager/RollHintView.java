package com.privetix.paidashi.presentation.rollviewpager;

/**
 * The page indicator of a RollPagerView.
 */
public interface RollHintView {
    /**
     * @param count   number of real pages
     * @param gravity 0 left, 1 centre, 2 right
     */
    void setup(int count, int gravity);

    void setCurrent(int current);
}
