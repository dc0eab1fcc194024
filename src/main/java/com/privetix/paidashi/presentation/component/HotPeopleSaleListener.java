/*
 * Dialog cancel callback holding a HotPeopleSaleView; its onCancel is empty, so a cancel leaves
 * the view unchanged.
 */
package com.privetix.paidashi.presentation.component;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class HotPeopleSaleListener implements DialogCancelCallback {

    final HotPeopleSaleView view;

    HotPeopleSaleListener(HotPeopleSaleView saleview) {
        this.view = saleview;
    }

    @Override
    public void onCancel() {
    }


}
