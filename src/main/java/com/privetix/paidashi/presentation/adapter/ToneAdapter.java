/*
 * Supplies tone choices to a HorizontalItemGallery, each shown as an icon and a name, with one
 * item highlighted. Selection is tracked both by item id and by position. selectItem stores both
 * and redraws. bindHolder recomputes selectedPosition from the id as rows are bound, gives the
 * selected row's icon a yellow background and activates its name. Icon taps go to
 * ToneItemClickListener with the row position.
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
import com.privetix.paidashicore.bean.ToneItem;

import java.util.List;

public class ToneAdapter extends HorizontalItemGallery.ItemAdapter {
    private Context context;
    private List<ToneItem> items;
    HorizontalItemGallery.ItemListener itemListener;

    public class ToneHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView   nameView;

        public ToneHolder(View itemView) {
            super(itemView);
            imageView =  (ImageView) itemView.findViewById(R.id.img_item);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }

    boolean selectable = true;
    boolean enabled    = true;

    /**
     * -1 means nothing is selected. Selection is matched by id, so duplicate ids would highlight
     * several rows.
     */
    private int selectedId       = -1;
    private int selectedPosition = -1;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ToneHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ToneAdapter(Context context, List<ToneItem> items) {
        this.context = context;
        this.items   = items;
    }

    @Override public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Goes through selectItem, so passing the current position again changes nothing.
     */
    @Override public void setSelectedPosition(int selectedPosition) {
        this.selectItem(selectedPosition);
    }

    @Override public void setItemListener(HorizontalItemGallery.ItemListener listener) {
        itemListener = listener;
    }

    @Override public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ToneHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_horizontal_gallery, parent, false);
        return new ToneHolder(v);
    }

    public void bindHolder(ToneHolder holder, final int position) {
        ToneItem item = items.get(position);
        // A selection made by id through setSelectedId gets its position here once that row is
        // bound.
        if (item.id == selectedId) {
            selectedPosition = position;
        }
        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context,item.iconRes));
        holder.nameView.setText(item.name);
        if(item.id == selectedId){
            // Both branches set the color and the activation because holders are reused. #00000000
            // is fully transparent.
            holder.imageView.setBackgroundColor(Color.parseColor("#ffc413"));
            holder.nameView.setActivated(true);
        }else{
            holder.imageView.setBackgroundColor(Color.parseColor("#00000000"));
            holder.nameView.setActivated(false);
        }
        holder.imageView.setOnClickListener(new ToneItemClickListener(this, position));
    }

    final void selectItem(int position) {
        // Skipping the current position avoids a needless full redraw. An out-of-range position
        // throws when its id is read.
        if (selectedPosition != position) {
            selectedPosition = position;
            selectedId = items.get(position).id;
            notifyDataSetChanged();
        }
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Changes only the id and does not redraw, so the highlight moves on the next bind. With no
     * item list the call is ignored.
     */
    public void setSelectedId(int id) {
        if (items == null) {
            return;
        }
        if(selectedId != id)
            selectedId = id;
    }

}
