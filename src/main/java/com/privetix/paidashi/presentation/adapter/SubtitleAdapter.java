/*
 * Adapter for a horizontal gallery of subtitle styles. Each row shows either a drawable preview
 * or, when the config has no drawable, a text view created at bind time that may run an animator
 * and may be tilted. Each holder remembers the position and list it was last bound to, so a full
 * refresh skips rows that have not changed. Before new content is bound, the holder removes its
 * animator and text view, so a rebind starts from an empty container with no running animator.
 */
package com.privetix.paidashi.presentation.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashicore.bean.ItemConfig;

import java.util.List;

public class SubtitleAdapter extends HorizontalItemGallery.ItemAdapter {

    private static final String TAG = "SubtitleAdapter";
    HorizontalItemGallery.OnItemSelectListener listener;
    private int selectedPosition = -1;
    boolean selectable = false;
    private List<ItemConfig> items;
    private Context context;

    public SubtitleAdapter(List<ItemConfig> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterHolder(parent, viewType);
    }

    public FilterItemHolder createFilterHolder(ViewGroup view, int viewType) {
        return new FilterItemHolder(LayoutInflater.from(context).inflate(R.layout.item_subtitle, view, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FilterItemHolder) holder, position);
    }

    /**
     * Content is tied to the position, not the item. A holder that already shows this position of
     * the same list is left alone, so its running animation is not restarted when the whole list
     * is rebound.
     */
    public void bindHolder(FilterItemHolder holder, final int position) {
        // The list is compared by identity, not equality, to decide whether the content is stale.
        if (holder.position != position || holder.boundItems != items) {
            ItemConfig itemConfig = items.get(position);
            holder.reset();
            holder.position = position;
            holder.boundItems = items;
            // A positive width is treated as a drawable resource id. Rows in this branch get no
            // text view, because reset has already removed it.
            if (itemConfig.width > 0) {
                try {
                    holder.image.setImageDrawable(ContextCompat.getDrawable(context, itemConfig.width));
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                // Text rows get a transparent image under the text view.
                holder.image.setImageResource(R.color.transparent);
                holder.bindItem(itemConfig);
            }
            // The listener is set only when content changes. It keeps the position it was created
            // with, which stays correct because the holder rebinds on any position change.
            holder.image.setOnClickListener(new SubtitleItemClickListener(this, position));
        }
    }

    void selectPosition(int position) {
        // Always refreshes, even for the same position. Holders that still show the same position
        // and list skip rebinding anyway.
        selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Does not notify; the caller must refresh the adapter. Holders bound from the old list rebind
     * on that refresh.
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
        /**
         * One centered layout params object per holder, reused for each text view the holder
         * creates.
         */
        public final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        /**
         * -1 matches no real position, so the first bind always fills the holder.
         */
        public int position = -1;
        List<ItemConfig> boundItems;
        public ImageView image;
        public TextView title;
        private Animator animator;
        private RelativeLayout container;

        public FilterItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_item);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_textview_container);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        public void setAnimator(Animator animator) {
            this.animator = animator;
            // Logs the animator's hash and the adapter position for tracing.
            Log.d(TAG, "setAnimator: " + animator.hashCode() + " --- " + getAdapterPosition());
        }

        public Animator getAnimator() {
            return animator;
        }

        public void reset() {
            if (animator != null) {
                // Listeners are removed first so that cancel and end run none of them, including
                // the one bindItem attaches.
                animator.removeAllListeners();
                Log.d(TAG, "startclear:  --- " + getAdapterPosition());
                animator.cancel();
                // After cancel, end is called and the reference is dropped, so a second reset does
                // nothing.
                animator.end();
                Log.d(TAG, "clearAnimator:  ---- " + getAdapterPosition());
                animator = null;
            }
            if (title != null) {
                container.removeView(title);
                // Setting title to null makes the next bindItem build a fresh text view.
                title = null;
            }
        }

        private void addTextView() {
            TextView textView = new TextView(itemView.getContext());
            textView.setTextSize(9);
            // Added with the shared params, so the text sits centered in the container.
            container.addView(textView, params);
            title = textView;
        }

        public void bindPlaceholder(ItemConfig itemConfig) {
        }

        public void bindItem(ItemConfig itemInfo) {
            if (title == null) {
                addTextView();
            }
            title.setTextColor(Color.parseColor("#ffffff"));
            title.setText(itemInfo.title);

            title.setVisibility(View.VISIBLE);
            // A positive offsetX is used as an animator resource id. The animator targets the text
            // view, and its listener is given this holder.
            if(itemInfo.offsetX > 0) {
                animator = AnimatorInflater.loadAnimator(context, itemInfo.offsetX);
                animator.addListener(new LoopAnimatorListener(this));
                animator.setTarget(title);
                animator.start();
            }
            // Locked configs tilt the container 45 degrees about the X axis. Others are set back
            // to 0, because the container is reused across binds.
            if (itemInfo.locked) {
                container.setRotationX(45f);
            } else {
                container.setRotationX(0f);
            }
        }

    }
}
