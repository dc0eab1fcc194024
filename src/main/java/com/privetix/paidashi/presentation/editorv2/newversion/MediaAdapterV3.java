/*
 * Holds one flat list of media items and exposes it as a single group, so the RecyclerView shows
 * one row whose MediaContentViewHolderV3 receives the whole list. Each add, insert or remove
 * changes that shared list and then calls notifyDataSetChanged.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapterV3 extends RecyclerView.Adapter {
  private ArrayList<MediaItem> items;
  /**
   * Its only element is the items list itself, not a copy, so edits to items are visible through
   * groups.get(0).
   */
  private ArrayList<ArrayList<MediaItem>> groups;

  public MediaAdapterV3(@NonNull ArrayList<MediaItem> items) {
    this.items = items;
    groups = new ArrayList<>();
    groups.add(items);
  }

  public void addItems(List<MediaItem> mediaItems) {
    items.addAll(mediaItems);
    notifyDataSetChanged();
  }

  public void insertItems(int position , List<MediaItem> mediaItem) {
    items.addAll(position, mediaItem);
    notifyDataSetChanged();
  }

  public void addItem(MediaItem mediaItem) {
    items.add(mediaItem);
    notifyDataSetChanged();
  }

  public void insertItem(int position , MediaItem mediaItem) {
    items.add(position, mediaItem);
    notifyDataSetChanged();
  }

  public void removeItem(MediaItem mediaItem) {
    int pos = items.indexOf(mediaItem);
    // indexOf returns -1 for an absent item, which leaves the list unchanged and skips the notify.
    if (items!=null&&pos >= 0 && pos < items.size()) {
      items.remove(pos);
      notifyDataSetChanged();
    }
  }

  public void removeItemAt(int position) {
    // An out-of-range position throws IndexOutOfBoundsException from ArrayList.
    items.remove(position);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((MediaContentViewHolderV3) holder, position);
  }

  @Override
  public int getItemCount() {
    // Counts groups, not media items, so this is 1 whatever the list holds.
    return groups.size();
  }

  public ArrayList<MediaItem> getItems() {
    // Returns the live backing list; callers who change it directly must call notifyDataSetChanged
    // themselves.
    return items;
  }

  public MediaContentViewHolderV3 inflateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_recycler_media_v3, parent, false);
    return new MediaContentViewHolderV3(view);
  }

  public void bindHolder(MediaContentViewHolderV3 holder, int position) {
    holder.setMediaItems(groups.get(position));
  }
}
