/*
 * Touch handler for the work list. While the edit menu's view has a parent, it hides the menu and
 * consumes the touch; otherwise the event passes on.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.MotionEvent;
import android.view.View;

class WorkTouchListener implements View.OnTouchListener {
    final MyWorkFragment fragment;

    WorkTouchListener(MyWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (fragment.editMenu.view.getParent() != null) {
            fragment.editMenu.hide();
            return true;
        } else {
            return false;
        }
    }
}
