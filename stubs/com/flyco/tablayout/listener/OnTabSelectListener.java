// Stand-in for the flyco tab layout library's OnTabSelectListener, which no registry serves.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tap moved the selection to this tab. */
    void onTabSelect(int position);

    /** A tap hit the tab that was already selected. */
    void onTabReselect(int position);
}
