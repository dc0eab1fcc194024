/*
 * Row holder that receives event-bus events once BusAdapter registers it.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

public abstract class BusViewHolder extends InjectViewHolder {

    public BusViewHolder(View view) {
        super(view);
    }

    public abstract <T> void onEventMainThread(T event);
}
