/*
 * Watches touches on a media item track, logging when a finger lifts, and hands every event to the
 * view's own onTouchEvent so the view alone decides whether the event is consumed.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class MediaItemTouchListener implements View.OnTouchListener {
    final MediaItemTrack track;

    MediaItemTouchListener(MediaItemTrack mediaTrack) {
        track = mediaTrack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                event.getX();
                break;
            case MotionEvent.ACTION_UP:
                Log.d("@@@@", "@@@@@@@@  MediaContentViewHolder  touch up");
        }

        return v.onTouchEvent(event);
    }
}
