// Stand-in for the smart-refresh layout library's OnRefreshListener (com.scwang.smartrefresh, not
// served by any registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The user pulled the content down past the header; call finishRefresh when done. */
    void onRefresh(RefreshLayout refreshLayout);
}
