package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a touch anywhere on the view close the fragment's open edit menu.
 */
class MaterialTouchListener implements View.OnTouchListener {

    final MyMaterialFragment fragment;

    MaterialTouchListener(MyMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // A non-null parent means the menu's view is currently attached, meaning it is showing.
        if (fragment.editMenu.view.getParent() != null) {
            fragment.editMenu.hide();
            // The touch is consumed only when it closed the menu; otherwise false lets the view
            // handle the touch normally.
            handled = true;
        }
        return handled;
    }
}
