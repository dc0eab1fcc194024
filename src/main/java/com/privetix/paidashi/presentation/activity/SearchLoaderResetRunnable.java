package com.privetix.paidashi.presentation.activity;

class SearchLoaderResetRunnable implements Runnable {
    final ExportClickListener loader;

    SearchLoaderResetRunnable(ExportClickListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Search state is reset before the searching flag is cleared.
        loader.activity.initSearch();
        loader.activity.searching = false;
    }
}
