/*
 * Backs a RecyclerView of media clips held in a caller-supplied list, binding each clip into a
 * MediaItemTrack_2 row and tracking one selected index, one dragging index and a target index.
 * Mutating methods change that shared list in place and then notify the adapter, and single-item
 * inserts and removals first clear the selection. Drag callbacks switch every item into percent
 * mode while a drag lasts and reorder the list directly. Clips of type 3 are kept from being
 * displaced: canDropAt rejects a target holding one, and onItemMove ignores moves to index 0 while
 * the first clip is one.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.component.draggable.DragSource;
import com.privetix.paidashi.presentation.component.draggable.DraggableViewHolder;
import com.privetix.paidashi.presentation.component.draggable.ItemMoveCallback;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapterV3_2 extends RecyclerView.Adapter<MediaAdapterV3_2.MediaItemViewHolder>
        implements ItemMoveCallback<MediaAdapterV3_2.MediaItemViewHolder> {
    private final String TAG = "MediaAdapterV3_2";
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<MediaItem> mediaItems;
    private TrackType trackMode;
    /**
     * -1 means nothing is selected; onBindViewHolder hides the mask on every row whose position
     * differs from this value.
     */
    private int selectedPosition = -1;
    /**
     * Set by onDragStart and put back to -1 by onDragEnd; rows at any other index have their
     * transfer control shown again when bound.
     */
    private int draggingPosition = -1;
    /**
     * Only stored and returned through the accessors; the adapter itself never reads it.
     */
    private int targetPosition = -1;
    private int currentTime;
    SelectionListener selectionListener;
    PositionListener positionListener;
    /**
     * These two instances are reused: setSelectedPosition posts one of them as-is on every
     * selection change, without filling in position or selected.
     */
    public SelectionEvent selectEvent = new SelectionEvent(SelectionEvent.SELECT);
    public SelectionEvent deselectEvent = new SelectionEvent(SelectionEvent.DESELECT);
    ImageView activeImage;

    public MediaAdapterV3_2(@NonNull ArrayList<MediaItem> mediaItems, Context context) {
        // The list is kept by reference, so getMediaItems() and the caller see every change the
        // adapter makes to it.
        this.mediaItems = mediaItems;
        this.context = context;
        // Created once from the constructor context and reused for every row that
        // onCreateViewHolder inflates.
        inflater = LayoutInflater.from(context);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setPositionListener(PositionListener listener) {
        this.positionListener = listener;
    }

    public void setCurrentTime(int time) {
        this.currentTime = time;
    }

    public void setTrackMode(TrackType mode) {
        this.trackMode = mode;
        // A full rebind is needed because onBindViewHolder reads the mode for every row whose clip
        // type is 1.
        notifyDataSetChanged();
    }


    public void addMediaItems(List<MediaItem> medias) {
        Log.d(TAG, "addMediaItem(int) --- multi");
        mediaItems.addAll(medias);
        notifyDataSetChanged();
    }

    public void insertMediaItems(int position, List<MediaItem> medias) {
        mediaItems.addAll(position, medias);
        Log.d(TAG, "addMediaItem(int) --- multi --- " + position);

        // A whole-set notification makes every row rebind, so the "has a following item" flag that
        // bindItem receives is recomputed for all rows.
        notifyDataSetChanged();
    }

    public void addMediaItem(MediaItem item) {
        mediaItems.add(item);
        notifyDataSetChanged();
    }

    public void insertMediaItem(int position, MediaItem item) {
        Log.d(TAG, "addMediaItem(int) --- " + position);
        // The selection is cleared before the list shifts, so the stored index cannot end up
        // pointing at a different item.
        clearSelection();
        mediaItems.add(position, item);
        notifyItemInserted(position);
    }

    public void removeMediaItem(final MediaItem item) {
        final int position = mediaItems.indexOf(item);
        removeMediaItemAt(position);
    }

    public void removeMediaItemAt(int position) {
        Log.d(TAG, "removeMediaItemIndex(int) --- " + position);
        clearSelection();
        mediaItems.remove(position);
        notifyItemRemoved(position);
    }

    public void replaceMediaItem(int index, MediaItem item) {
        // Out-of-range indexes are ignored without error; with 3 items, index 3 changes nothing.
        if (index >= 0 && index < getItemCount()) {
            mediaItems.remove(index);
            mediaItems.add(index, item);
            notifyItemChanged(index);
        }
    }

    public ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }


    public MediaItem getMediaItem(int position) {
        // Returns null instead of throwing when the list is missing or the index is outside
        // 0..size-1.
        return mediaItems != null && position >= 0 && position < mediaItems.size() ? mediaItems.get(position) : null;
    }

    @Override
    public MediaItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateHolder() ");
        // Inflated with no parent, so the row is not attached here; the RecyclerView attaches it
        // later.
        View itemView = inflater.inflate(R.layout.item_media_adapter_3_2, null);
        MediaItemViewHolder holder = new MediaItemViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MediaItemViewHolder holder, int position) {
        Log.d(TAG, "onBindeViewHolder -------- " + position);
        final MediaItem item = mediaItems.get(position);
        // The root view of the row layout must be a MediaItemTrack_2 or this cast fails.
        MediaItemTrack_2 itemView = (MediaItemTrack_2) holder.itemView;
        // Only clips of type 1 have their sound thumbnail toggled, and it is shown just while the
        // adapter is in VOICE mode.
        if (item.getClipType() == 1) {
            if(trackMode.equals(TrackType.VOICE)){
                itemView.setSoundThumbVisible(true);
            }else {
                itemView.setSoundThumbVisible(false);
            }
        }
        if (((TrunkVO) item.trunk).isAfterTrans()) {
            itemView.transferImage.setImageResource(R.drawable.bg_transfer_selected);
        } else {
            itemView.transferImage.setImageResource(R.drawable.bg_transfer);
        }

        itemView.clipView.setOnClickListener(new ItemClickListener(this, holder));
        itemView.transferView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured from the bind argument,
                // so the click still reaches the right item after moves; clicks on rows with
                // NO_POSITION are dropped.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    new MediaSelectClickListener(MediaAdapterV3_2.this, current, (MediaItemTrack_2) holder.itemView).onClick(v);
                }
            }
        });
        // True only when there are at least two items and this row is not the last one; with 3
        // items, rows 0 and 1 get true and row 2 gets false.
        itemView.bindItem(item, mediaItems != null && mediaItems.size() > 1 && position < mediaItems.size() - 1);
        // Only hides the mask; the selected row's mask is left in whatever state it already has.
        if (position != selectedPosition) {
            itemView.setMaskVisible(false);
        }
        if (position != draggingPosition) {
            itemView.setTransferHidden(false);
        }
    }

    public void setSelectedPosition(int position) {
        // Positions at or past the end are ignored and post no event; any negative value counts as
        // a deselection.
        if(position < mediaItems.size()) {
            if (activeImage != null) {
                activeImage.setActivated(false);
            }
            selectedPosition = position;
            if(selectedPosition > -1){
                MvcEventBus.post(selectEvent);
            }else{
                MvcEventBus.post(deselectEvent);
            }
        }

    }

    public int getTargetPosition() {
        return targetPosition;
    }

    public void setTargetPosition(int position) {
        targetPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The deselect event goes onto the bus before the selection listener hears -1.
     */
    public void clearSelection() {
        setSelectedPosition(-1);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(-1);
        }
    }

    @Override
    public long getItemId(int position) {
        // The ID comes from the item's hashCode, so two equal items report the same ID.
        long id = mediaItems.get(position).hashCode();
        Log.d(TAG, "getItemId(int position) --- " + position + "id ----- " + id);
        return id;
    }

    @Override
    public void onDragStart(int position, MediaItemViewHolder holder) {
        // The dragging index is recorded even when holder is null, but percent mode and the
        // transfer control change only when a holder is given.
        draggingPosition = position;
        if (holder != null) {
            for (MediaItem mediaItem : mediaItems) {
                mediaItem.setPercentMode(true);
            }
            ((MediaItemTrack_2) holder.itemView).setTransferHidden(true);
            // On rebind this row matches draggingPosition, so onBindViewHolder leaves its transfer
            // control hidden.
            notifyItemChanged(position);
        }

    }

    @Override
    public void onDragEnd(int position, MediaItemViewHolder holder) {
        // Reset before notifyItemChanged so that the rebind shows the transfer control again.
        draggingPosition = -1;
        if (holder != null) {
            for (MediaItem mediaItem : mediaItems) {
                mediaItem.setPercentMode(false);
            }
            ((MediaItemTrack_2) holder.itemView).setTransferHidden(false);
            notifyItemChanged(position);
        }
    }

    @Override
    public boolean canDropAt(MediaItemViewHolder dragging, int target, int x, int y) {
        // Targets outside the list or holding null are accepted; only an existing item whose clip
        // type is 3 blocks the drop.
        if (mediaItems != null && target > -1 && target < mediaItems.size()) {
            MediaItem targetItem = mediaItems.get(target);
            if (targetItem != null) {
                if (targetItem.getClip().getType() != 3) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public DragSource createDragSource(MediaItemViewHolder holder, int currentTime) {
        // No custom drag source is supplied for any holder.
        return null;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Example: with item 0 of type 3, moving item 2 to position 0 is ignored and the list
        // stays as it was.
        if (toPosition == 0 && mediaItems != null && mediaItems.size() > 0) {
            MediaItem firstItem = mediaItems.get(0);
            if (firstItem != null) {
                if (firstItem.getClip().getType() == 3) {
                    return;
                }
            }
        }
        moveItem(fromPosition, toPosition);
    }

    public void moveItem(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove--- from : " + fromPosition + " ---- to :  " + toPosition);
        // Only the list is reordered here, with no adapter notification; [A,B,C] moved from 0 to 2
        // becomes [B,C,A].
        MediaItem item = mediaItems.remove(fromPosition);
        mediaItems.add(toPosition, item);
    }

    @Override
    public boolean isSwapAllowed(int fromPosition, int toPosition) {
        // Every swap is allowed here; the only drop limits come from canDropAt and onItemMove.
        return true;
    }


    @Override
    public int getItemCount() {
        return mediaItems == null ? 0 : mediaItems.size();
    }


    public class SelectionEvent {
        public static final int SELECT = 1;
        public static final int DESELECT = 2;

        public boolean selected;
        public int position;
        public int eventType;

        public SelectionEvent(int eventType) {
            this.eventType = eventType;
        }
    }

    interface SelectionListener {
        void onSelectionChanged(int selectedPosition);
    }

    interface PositionListener {
        void onPositionChanged(int selectedPosition);
    }

    /**
     * Keeps the index that the drag helper sets through DraggableViewHolder, separate from
     * getAdapterPosition.
     */
    class MediaItemViewHolder extends RecyclerView.ViewHolder implements DraggableViewHolder {
        private int position;

        @Override
        public void setItemIndex(int position) {
            this.position = position;
        }

        @Override
        public int getItemIndex() {
            return position;
        }

        public MediaItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
