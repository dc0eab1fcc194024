/*
 * Base for ListView adapters that hold a list of entities and recycle row views through a holder
 * stored in each view's tag. Subclasses supply the layout id, the holder and the binding, and
 * getView ties them together by reusing a tagged view or inflating a new one. setItems refreshes
 * the list through NotifyRunnable on the UI thread. addItem, insertItem and removeItem change the
 * list without notifying, so callers must notify afterwards.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.privetix.framework.support.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<Entity, ViewHolder extends BaseViewHolder> extends BaseAdapter {
    private List<Entity> items;
    private Context context;
    private boolean enabled = false;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, so addItem, insertItem and removeItem act on
     * the caller's list; a null list gives a count of zero.
     */
    public BaseListAdapter(Context context, List<Entity> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public List<Entity> getItems() {
        return items;
    }

    public void setItems(List<Entity> items) {
        this.items = items;
        notifyDataChangedAsync();
    }

    @Override
    public int getCount() {
        return getItems() == null ? 0 : getItems().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list; for a non-empty list the position goes
        // straight to get, so it must be in range.
        return getItems() == null || getItems().size() <= 0 ? null : getItems().get(position);
    }

    public void notifyDataChangedAsync() {
        ThreadUtils.runOnUiThread(new NotifyRunnable(this));
    }

    public void addItem(Entity item) {
        items.add(item);
    }

    public void insertItem(int index, Entity item) {
        items.add(index, item);
    }

    public boolean removeItem(Entity item) {
        return items.remove(item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view without a holder tag is handled like a missing view and inflated fresh,
        // so bindView never receives a null holder.
        if (convertView == null || holder == null) {
            int layoutId = getLayoutId(position);
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
            holder = createHolder(convertView, position);
            convertView.setTag(holder);
        }
        bindView(holder, (Entity) getItem(position), position);
        return convertView;
    }

    protected abstract ViewHolder createHolder(View convertView, int position);

    protected abstract int getLayoutId(int position);

    protected abstract void bindView(ViewHolder holder, Entity item, int position);

    // No-op by default.
    public void setRefreshing(boolean enabled) {
    }
}
