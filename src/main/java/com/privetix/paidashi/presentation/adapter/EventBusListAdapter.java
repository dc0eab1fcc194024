/*
 * List adapter whose row holders receive MvcEventBus events. Each holder is registered the first
 * time it is bound and remembered in holders, so the whole set can later be unregistered and
 * registered again. Subclasses overriding bindView must call super to keep this registration.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;

import com.privetix.framework.mvc.MvcEventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class EventBusListAdapter<E, V extends EventViewHolder> extends BaseListAdapter<E, V> {
    protected List<V> holders;

    public EventBusListAdapter(Context context) {
        super(context);
        holders = new ArrayList<>();
    }

    public EventBusListAdapter(Context context, List<E> items) {
        super(context, items);
        holders = new ArrayList<>();
    }

    @Override
    protected void bindView(V holder, E item, int position) {
        // A recycled holder that is still registered is skipped; the contains check keeps holders
        // free of duplicates after an unregister and register cycle.
        if (!MvcEventBus.isRegistered(holder)) {
            MvcEventBus.register(holder);
            if (!holders.contains(holder)) {
                holders.add(holder);
            }
        }
    }

    /**
     * Leaves the holders list intact so registerHolders can restore the same set.
     */
    public void unregisterHolders() {
        for (V holder : holders) {
            MvcEventBus.unregister(holder);
        }
    }

    public void registerHolders() {
        for (V holder : holders) {
            if (!MvcEventBus.isRegistered(holder)) {
                MvcEventBus.register(holder);
            }
        }
    }
}
