/*
 * Click handler for a fragment's more button. Each click builds a new CreateMenuPopupWindow, binds
 * its import and create-video entries to listeners that hold that popup, and drops the popup down
 * from the clicked view.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.presentation.component.CreateMenuPopupWindow;

class BaseVideoMoreClickListener implements View.OnClickListener {
    final BaseVideoFragment fragment;

    BaseVideoMoreClickListener(BaseVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CreateMenuPopupWindow menuPopupWindow = new CreateMenuPopupWindow(v.getContext());
        menuPopupWindow.importText.setOnClickListener(new DismissClickListener(this, menuPopupWindow));
        menuPopupWindow.createVideoText.setOnClickListener(new EditStoryDialogClickListener(this, menuPopupWindow));
        // The popup is shifted 40 dp to the left, converted to pixels for the screen density, with
        // no vertical offset.
        menuPopupWindow.showAsDropDown(v,
                -DensityUtils.dip2px(40.0F, v.getContext()), 0);
    }
}
