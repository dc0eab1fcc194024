package com.privetix.paidashi.presentation.component;

import com.privetix.framework.tools.dialog.DialogApi;

class HotPeopleSaleListener implements DialogApi.DialogCancelCallback {

    final HotPeopleSaleView view;

    HotPeopleSaleListener(HotPeopleSaleView saleview) {
        this.view = saleview;
    }

    /**
     * Cancelling the dialog triggers no action.
     */
    @Override
    public void onCancel() {
    }


}
