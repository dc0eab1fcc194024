/*
 * Runs on the UI thread and builds the panel's category rows from the fetcher's current navigation
 * map.
 */
package com.privetix.paidashi.presentation.activity;

class CatalogLoadRunnable implements Runnable {
    final CatalogLoadCallback callback;

    CatalogLoadRunnable(CatalogLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.catalog.showCategories(callback.catalog.presenter.getNavMap());
    }
}
