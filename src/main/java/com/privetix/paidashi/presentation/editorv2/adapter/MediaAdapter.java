/*
 * Feeds MediaItem objects to a RecyclerView, inflating an item_recycler_media row per item and
 * binding it into a MediaContentViewHolder. The adapter keeps and returns the constructor's list
 * itself, so caller and adapter share it. The add and remove methods change that list and send the
 * matching notification. Row clicks pass the clicked view to the ISelectedListener, if one is set.
 */
package com.privetix.paidashi.presentation.editorv2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.holder.MediaContentViewHolder;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<MediaContentViewHolder> {

    private ArrayList<MediaItem> mMediaItems;
    private ISelectedListener mSelectedListener;

    public MediaAdapter(@NonNull ArrayList<MediaItem> pMediaItems) {
        mMediaItems = pMediaItems;
    }

    /**
     * Position must be between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public void addMediaItem(int position, MediaItem item) {
        mMediaItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addMediaItem(MediaItem item) {
        mMediaItems.add(item);
        // Appending puts the item at the last index, so a list of 3 notifies position 3.
        notifyItemInserted(mMediaItems.size() - 1);
    }


    public void removeMediaItem(MediaItem item) {
        int position = mMediaItems.indexOf(item);
        // Items not in the list are ignored; indexOf matches by equals, so only the first equal
        // item is removed.
        if (position < 0) {
            return;
        }
        mMediaItems.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList<MediaItem> getAllMediaItems() {
        return mMediaItems;
    }

    @Override
    public MediaContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_media, parent, false);
        MediaContentViewHolder viewHolder = new MediaContentViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MediaContentViewHolder holder, int position) {
        MediaItem _item = mMediaItems.get(position);
        holder.setMediaItem(_item);

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("$$$$$$$$$$", "---------- " + v);
                if (mSelectedListener != null) {
                    mSelectedListener.onChildSelected(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMediaItems.size();
    }

    public void setSelectedListener(ISelectedListener pListener) {
        mSelectedListener = pListener;
    }

    public interface ISelectedListener {
        void onChildSelected(View v);
    }
}
