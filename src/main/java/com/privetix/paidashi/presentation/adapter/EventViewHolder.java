/*
 * Row holder for EventBusListAdapter; subclasses receive bus events through onEventMainThread.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

public abstract class EventViewHolder extends BaseViewHolder {
    public EventViewHolder(View itemView) {
        super(itemView);
    }

    public abstract <T> void onEventMainThread(T event);
}
