package com.privetix.paidashi.presentation.activity;

class SearchLoaderResetRunnable implements Runnable {
    final ExportClickListener loader;

    SearchLoaderResetRunnable(ExportClickListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The category picker opens before the debounce flag is cleared.
        loader.activity.showCategoryPicker();
        loader.activity.isSeeking = false;
    }
}
