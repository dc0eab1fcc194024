/*
 * Closes a popup menu when clicked and then posts a FunctionEvent on the app's event bus. Code
 * that subscribes to that event identifier runs after the menu is gone.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.component.CreateMenuPopupWindow;
import com.privetix.protocol.paidashi.event.FunctionEvent;

class DismissClickListener implements View.OnClickListener {

    final BaseVideoMoreClickListener holder;
    final CreateMenuPopupWindow dialog;

    DismissClickListener(BaseVideoMoreClickListener holder,
                         CreateMenuPopupWindow dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so the menu is already closed when subscribers handle the
        // event.
        dialog.dismiss();
        MvcEventBus.post(new FunctionEvent("6"));
    }
}
