package com.privetix.paidashi.domain.entity;

/**
 * An entry of the material market: a caption, a link and a count.
 */
public interface MarketItem {
    String getCaption();

    String getLink();

    int getCount();

    void setCount(int count);
}
