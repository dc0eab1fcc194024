/*
 * Adapter for a horizontal gallery of filters, where each row is an icon and a title and one row
 * is highlighted as selected. The selected position lives in the adapter. Selecting a new one
 * refreshes every row, so binding clears the old highlight and draws the new one. Row taps go
 * through per-row listener objects that receive this adapter and the row's position.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashicore.bean.ItemConfig;

import java.util.List;

public class FilterAdapter extends HorizontalItemGallery.ItemAdapter {
    HorizontalItemGallery.OnItemSelectListener listener;
    /**
     * -1 means no row is selected, because no position matches it in bindHolder.
     */
    private int selectedPosition = -1;
    boolean selectable = false;
    private List<ItemConfig> items;
    private Context context;

    public FilterAdapter(List<ItemConfig> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterHolder(parent,viewType);
    }

    public FilterItemHolder createFilterHolder(ViewGroup view, int viewType){
        return new FilterItemHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_gallery, view, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FilterItemHolder) holder,position);
    }

    public void bindHolder(FilterItemHolder holder, final int position) {
        ItemConfig one = items.get(position);
        // The config's width field is used as the drawable resource id.
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, one.width));
        // The selected row gets an opaque highlight behind the icon and an activated title. Every
        // other row gets a fully transparent background, which also clears the old highlight from
        // a recycled view.
        if (position == selectedPosition) {
            holder.image.setBackgroundColor(Color.parseColor("#ffc413"));
            holder.title.setActivated(true);
        } else {
            holder.image.setBackgroundColor(Color.parseColor("#00000000"));
            holder.title.setActivated(false);
        }
        holder.title.setText(one.index);
        holder.image.setOnClickListener(new FilterItemClickListener(this, position));
    }

    void selectPosition(int position) {
        // Selecting the current position again does not refresh.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Does not notify, so the caller must refresh after replacing the list.
     */
    public void setItems(List<ItemConfig> items) {
        this.items = items;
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

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public class FilterItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public FilterItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_item);
            title = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
