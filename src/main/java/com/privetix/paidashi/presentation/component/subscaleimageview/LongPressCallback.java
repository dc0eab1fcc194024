/*
 * For a message with what 1 and a pending point, it resets touchState to 0, dispatches a long
 * press at that point, performs the view's long click and clears the point, so a repeated message
 * does nothing.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.os.Handler;
import android.os.Message;

class LongPressCallback implements Handler.Callback {
    final SubsamplingScaleImageView view;

    LongPressCallback(SubsamplingScaleImageView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1 && view.pendingPoint != null) {
            view.touchState = 0;
            view.dispatchLongPress(view.pendingPoint);
            view.performLongClick();
            view.setPendingPoint(null);
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is
        // never called.
        return true;
    }

}
