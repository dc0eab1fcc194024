package com.privetix.paidashi.presentation.rollviewpager;

/**
 * Told which real page was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
