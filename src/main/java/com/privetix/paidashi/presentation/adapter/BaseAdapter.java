/*
 * Generic list adapter that keeps a list of entities and builds row views with a holder pattern.
 * Subclasses supply the layout id for each position, create the holder for a newly inflated view,
 * and bind an entity to that holder. getView reuses a recycled view only when it already carries a
 * holder tag, so binding runs for every row while inflation and holder creation happen once per
 * new view. setDataList announces its change through the UI thread, but the add and delete helpers
 * change the list without notifying.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.framework.support.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础Adapter
 */
public abstract class BaseAdapter<Entity, ViewHolder extends InjectViewHolder> extends android.widget.BaseAdapter {

    /**
     * When passed to the constructor or to setDataList, this list is shared with the caller, so
     * outside changes to it show up in getCount and getItem.
     */
    private List<Entity> mList;
    private Context mContext;
    private boolean isMultiType = false;

    public BaseAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    public BaseAdapter(Context context, List<Entity> pList) {
        this.mContext = context;
        mList = pList;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * 获取数据集
     *
     * @Description 获取当前的数据集
     */
    public List<Entity> getDataList() {
        return mList;
    }

    /**
     * 设置数据集
     *
     * @Description 重新设置数据集
     */
    public void setDataList(List<Entity> datas) {
        mList = datas;
        notifyDataSetChangedOnUiThread();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return getDataList() != null ? getDataList().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getDataList() != null && getDataList().size() > 0 ? getDataList().get(
                position) : null;
    }

    /**
     * notifyDataSetChanged on UI Thread
     */
    public void notifyDataSetChangedOnUiThread() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加至尾部
     */
    public void addItem(Entity entity) {
        // Nothing is notified here, so call notifyDataSetChangedOnUiThread after adding.
        mList.add(entity);
    }

    /**
     * 添加至列表指定位置
     */
    public void addItemAt(int location, Entity entity) {
        mList.add(location, entity);
    }

    public boolean deleteItem(Entity entity) {
        // Removes only the first element equal to the entity and reports whether one was found.
        return mList.remove(entity);
    }

    protected abstract int getItemLayoutViewId(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract ViewHolder getVieHolder(View convertView, int position);

    protected abstract void setViewHanlder(ViewHolder vh, Entity entity, int position);

    public void setTypeCount(boolean isMultiType) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        }
        // A recycled view with no holder tag is treated like no view at all, so it is inflated
        // again and tagged.
        if (convertView == null || vh == null) {
            int layoutId = getItemLayoutViewId(position);
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
            vh = getVieHolder(convertView, position);
            convertView.setTag(vh);
        }
        Entity entity = (Entity) getItem(position);
        setViewHanlder(vh, entity, position);
        return convertView;
    }

}
