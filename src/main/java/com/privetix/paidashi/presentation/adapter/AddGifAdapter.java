/*
 * Adapter for a horizontal gallery of items. Each row shows a drawable, a label and a cover image
 * that is shown or hidden over it. Selection is kept as a position, with -1 meaning none. Changing
 * the selection or the cover flag refreshes the whole list. Taps are handled by listener objects
 * built for each row on every bind.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashicore.bean.ItemInfo;

import java.util.List;

public class AddGifAdapter extends HorizontalItemGallery.ItemAdapter {
    /**
     * Package-visible, so classes in this package can read it directly.
     */
    HorizontalItemGallery.OnItemSelectListener listener;
    private boolean selectable = false;
    private Context context;
    private List<ItemInfo> items;
    /**
     * -1 means nothing is selected; clearSelection restores this value.
     */
    private int selectedPosition = -1;
    private boolean coverVisible = false;

    public AddGifAdapter(Context context, List<ItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGifHolder(parent,viewType);
    }

    public GifHolder createGifHolder(ViewGroup view, int viewType) {
        return new GifHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_cover, view, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GifHolder) holder,position);
    }

    public void bindHolder(GifHolder holder, int position) {
        ItemInfo itemConfig = items.get(position);
        // The item's index is used as a drawable resource id.
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, itemConfig.index));
        holder.title.setText(itemConfig.label);
        // New listeners are created on every bind and capture the position at bind time.
        holder.image.setOnClickListener(new AddGifClickListener(this, position));
        // One flag shows or hides the cover on every row at once.
        holder.cover.setVisibility(coverVisible ? View.VISIBLE : View.GONE);
        holder.cover.setOnClickListener(new AddGifEmptyClickListener(this));
    }

    public void setCoverVisible(boolean visible) {
        // Refreshes only when the flag actually changes, so repeated calls with the same value do
        // no work.
        if (visible != coverVisible) {
            coverVisible = visible;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void setSelectedPosition(int position) {
        selectPosition(position);
    }

    @Override
    public void setListener(HorizontalItemGallery.OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void clearSelection() {
        // Unlike selectPosition, this refreshes even if nothing was selected.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    void selectPosition(int position) {
        // Selecting the same position twice does nothing; a new position rebinds every row.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public class GifHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView cover;
        TextView title;

        public GifHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_item);
            cover = (ImageView) itemView.findViewById(R.id.img_cover);
            title = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
