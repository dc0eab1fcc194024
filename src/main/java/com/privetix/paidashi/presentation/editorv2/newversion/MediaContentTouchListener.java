/*
 * Handles taps on a media content row's track area when auto scroll is off and the mode is neither
 * FILTER nor CLIPMEDIA. A press on a track item either clears the pending item, swallows the
 * touch, or applies the item. A press on empty space clears the pending item. Unconsumed events go
 * to the view's own onTouchEvent. In auto scroll or the excluded modes, the listener returns false
 * without handling the event.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;

class MediaContentTouchListener implements View.OnTouchListener {
    final MediaContentViewHolderV3 holder;

    MediaContentTouchListener(MediaContentViewHolderV3 newHolder) {
        holder = newHolder;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean lazyTouchResult = false;
        if (!holder.autoScroll && !holder.trackMode.equals(TrackType.FILTER) && !holder.trackMode.equals(TrackType.CLIPMEDIA)) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    float downX = event.getX();
                    TrackItem onTrackItem = holder.itemsContainer.getTrackItemAt(downX);
                    float disX = Math.abs(event.getX() - downX);
                    if(disX<8.0F){
                        if(onTrackItem!=null){
                            // Tapping the item that is already pending clears it and falls through
                            // to the view's own handling. In VOICE mode, an item with a null tag
                            // swallows the touch and does nothing else.
                            if (holder.pendingTrackItem == onTrackItem) {
                                holder.clearPending(true);
                                break;
                            } else if(holder.trackMode == TrackType.VOICE && onTrackItem.tag == null) {
                                return true;
                            }
                            // If the current time lies strictly between the item's left and right
                            // values, the item is applied with a last argument of false; otherwise
                            // that argument is true. Both paths consume the touch.
                            if (holder.currentTime > onTrackItem.leftValue && holder.currentTime < onTrackItem.rightValue){
                                holder.applyTrackItem(onTrackItem, true, false);
                            }else {
                                holder.applyTrackItem(onTrackItem, true, true);
                                return true;
                            }
                            return true;
                        }else {
                            holder.clearPending(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d("@@@@", "@@@@@@@@  MediaContentViewHolder  touch up");
                    break;
            }
            lazyTouchResult = v.onTouchEvent(event); // 将事件交给 View 自身处理
        }
        return lazyTouchResult;
    }
}
