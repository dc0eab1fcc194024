/*
 * Horizontal gallery adapter for transition items held as TimelineData. Each RecyclerView row
 * shows an item's drawable and name, and the adapter tracks a single selected position. Each bind
 * attaches a TransitionItemClickListener for that row, which reads selectable, selectOnClick and
 * itemListener directly from this adapter. Selecting a new position redraws every row, so the old
 * highlight clears.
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
import com.privetix.paidashicore.bean.TimelineData;

import java.util.List;

public class TransitionAdapter extends HorizontalItemGallery.ItemAdapter {
    private static final String TAG = "TransitionAdapter";
    private List<TimelineData> items;
    private Context context;
    /**
     * -1 means no row is selected; otherwise this is the index of the highlighted row.
     */
    private int selectedPosition = -1;
    /**
     * Starts false, so clicks do nothing until setSelectable(true) is called.
     */
    boolean selectable = false;
    /**
     * When false, a click still reports to itemListener but does not move the highlight.
     */
    boolean selectOnClick = true;
    HorizontalItemGallery.OnItemSelectListener itemListener;

    public TransitionAdapter(List<TimelineData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TransItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TransItemHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_horizontal_gallery, parent, false);
        return new TransItemHolder(v);
    }

    public void bindHolder(TransItemHolder holder, int position) {
        TimelineData timeline = items.get(position);
        holder.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, timeline.endTime));
        // Both branches set the background and the activated state, so a recycled row never keeps
        // a stale highlight; unselected rows get a fully transparent background.
        if (position == selectedPosition) {
            holder.thumbnail.setBackgroundColor(Color.parseColor("#ffc413"));
            holder.nameText.setActivated(true);
        } else {
            holder.thumbnail.setBackgroundColor(Color.parseColor("#00000000"));
            holder.nameText.setActivated(false);
        }
        holder.nameText.setText(timeline.name);
        // A new listener is attached on each bind so that the captured position matches the row
        // now shown.
        holder.thumbnail.setOnClickListener(new TransitionItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Unlike selectPosition, this always redraws, even when nothing was selected.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    void selectPosition(int position) {
        // Selecting the row that is already selected does nothing, which avoids a needless full
        // redraw.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Goes through selectPosition, so itemListener is not notified; in this adapter only
        // clicks notify it.
        selectPosition(position);
    }

    @Override
    public void setListener(HorizontalItemGallery.OnItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Holds the thumbnail image and the name label, looked up once per inflated row.
     */
    public class TransItemHolder extends RecyclerView.ViewHolder {
        ImageView  thumbnail;
        TextView nameText;

        public TransItemHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img_item);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
