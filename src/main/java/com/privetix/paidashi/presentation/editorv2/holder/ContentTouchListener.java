/*
 * A touch listener set on the time slider of a MediaContentViewHolder. It logs the release of a
 * touch and then hands every event back to the view's own handling.
 */
package com.privetix.paidashi.presentation.editorv2.holder;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
    final MediaContentViewHolder holder;

    ContentTouchListener(MediaContentViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer index, so multi-touch variants of an action still match these
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                Log.d("@@@@", "@@@@@@@@  MediaContentViewHolder  touch up");
                break;
        }

        // The result is whatever the view's own handler returns, so this listener never consumes
        // an event by itself.
        return v.onTouchEvent(event);
    }
}
