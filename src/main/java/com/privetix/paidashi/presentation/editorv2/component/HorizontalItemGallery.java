/*
 * Wraps a horizontal, non-reversed RecyclerView in a FrameLayout and forwards selection calls to
 * the attached ItemAdapter, which holds the selected position and the listener. Call setAdapter
 * before setSelectedPosition or setOnItemSelectListener, since both are silently skipped while no
 * adapter is set.
 */
package com.privetix.paidashi.presentation.editorv2.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HorizontalItemGallery extends FrameLayout {
    private RecyclerView mRecyclerView;
    private int mCurrentIndex = -1;
    private LinearLayoutManager layoutManager;
    private ItemAdapter mAdapter;

    public HorizontalItemGallery(Context context) {
        this(context, null);
    }

    public HorizontalItemGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout();
    }


    public ItemAdapter getAdapter() {
        return mAdapter ;
    }

    /**
     * Builds the only child view; both constructors run it, so mRecyclerView is never null once
     * construction finishes.
     */
    private void setLayout() {
        mRecyclerView = new RecyclerView(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        addView(mRecyclerView);
    }

    /**
     * Replaces the adapter on the RecyclerView; this method does not pass a listener or selection
     * set on the previous adapter to the new one.
     */
    public void setAdapter(ItemAdapter adapter) {

        mAdapter = adapter;

        mRecyclerView.setAdapter(mAdapter);


    }


    public void setSelectedPosition(int position) {
        if (mAdapter != null) {
            mAdapter.setSelectedPosition(position);
        }

    }



    public void setOnItemSelectListener(OnItemSelectListener pSelectItemListener) {
        if (mAdapter != null)
          mAdapter.setListener(pSelectItemListener);
    }

    public void scrollToItem(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public interface ChoiceAdapter {
        public void setSelectable(boolean selectable);

        public void setSelectedPosition(int index);

        public int getSelectedPosition();

        public void setListener(OnItemSelectListener pSelectItemListener);
    }

    /**
     * Adapters used by the gallery must be both a RecyclerView.Adapter and a ChoiceAdapter, so
     * selection calls can be forwarded.
     */
    public abstract static class ItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ChoiceAdapter {

    }


    public interface OnItemSelectListener {
        public void onItemSelected(int position);
    }
}
