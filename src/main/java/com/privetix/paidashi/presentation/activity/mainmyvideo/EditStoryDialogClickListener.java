/*
 * Closes the create menu popup, then opens the story editor with no extras from the fragment held
 * by the outer listener.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.component.CreateMenuPopupWindow;

class EditStoryDialogClickListener implements View.OnClickListener {
    final BaseVideoMoreClickListener outer;
    final CreateMenuPopupWindow dialog;

    EditStoryDialogClickListener(BaseVideoMoreClickListener baseVideoMoreClickListener, CreateMenuPopupWindow createMenuPopupWindow) {
        this.outer = baseVideoMoreClickListener;
        this.dialog = createMenuPopupWindow;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the editor activity is started.
        this.dialog.dismiss();
        ActivityNavigator.startFromFragment(this.outer.fragment, EditStoryV3Activity.class);
    }
}
