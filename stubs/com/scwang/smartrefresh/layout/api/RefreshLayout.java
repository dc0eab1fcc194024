// Stand-in for the smart-refresh layout library's RefreshLayout (com.scwang.smartrefresh, not
// served by any registry): the layout as its refresh listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh that the listener was told of; the header slides back. */
    void finishRefresh();
}
