/*
 * Receives the fetcher's status change and ignores the code. It posts the panel rebuild to the UI
 * thread, because Android views may only be changed there.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.download.GameListFetcher;

class CatalogLoadCallback implements GameListFetcher.StatusListener {
    final GameCatalogPanel catalog;

    CatalogLoadCallback(GameCatalogPanel catalog) {
        this.catalog = catalog;
    }

    @Override
    public void onStatusChanged(int code) {
        ThreadUtils.runOnUiThread(new CatalogLoadRunnable(this));
    }
}
