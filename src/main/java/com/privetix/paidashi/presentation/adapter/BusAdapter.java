/*
 * Adapter whose row holders join the event bus as they are bound. It remembers each holder so the
 * whole set can be unregistered and registered again together.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;

import com.privetix.framework.mvc.Bus;

import java.util.ArrayList;
import java.util.List;

public abstract class BusAdapter<E, V extends BusViewHolder> extends BaseAdapter<E, V> {

    protected List<V> holderList = new ArrayList<>();

    public BusAdapter(Context context, List<E> pList) {
        super(context, pList);
    }

    public BusAdapter(Context context) {
        super(context);
    }

    @Override
    protected void setViewHanlder(V vh, E entity, int position) {
        // Subclasses that override this must call super, or their holders never join the bus.
        if (!Bus.isRegistered(vh)) {
            Bus.register(vh);
            if (!holderList.contains(vh)) {
                holderList.add(vh);
            }
        }
    }

    /**
     * Holders stay in holderList after unregistering, so register can add them back later.
     */
    public void unregister() {
        for (V vh : holderList) {
            Bus.unregister(vh);
        }
    }

    public void register() {
        for (V vh : holderList) {
            if (!Bus.isRegistered(vh)) {
                Bus.register(vh);
            }
        }
    }
}
