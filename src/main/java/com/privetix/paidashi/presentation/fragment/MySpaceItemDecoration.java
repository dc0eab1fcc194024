/*
 * Gives each RecyclerView item of MySpaceFragment dp-based insets that depend only on its adapter
 * position. Even and odd positions get mirrored left and right insets. Positions 0 and 1 get extra
 * top space, and the last position gets extra bottom space, judged against the item count of the
 * fragment's workAdapter.
 */
package com.privetix.paidashi.presentation.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetix.framework.utils.DensityUtils;

class MySpaceItemDecoration extends RecyclerView.ItemDecoration {

    final MySpaceFragment fragment;

    MySpaceItemDecoration(MySpaceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 视情况指定每一个item的自定义间隔
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Even positions get 14dp left and 7dp right, odd ones 6dp left and 14dp right; for
        // example, position 3 gets 6dp and 14dp.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = DensityUtils.dpToPx(14.0F, view.getContext());
            outRect.right = DensityUtils.dpToPx(7.0F, view.getContext());
        } else {
            outRect.left = DensityUtils.dpToPx(6.0F, view.getContext());
            outRect.right = DensityUtils.dpToPx(14.0F, view.getContext());
        }

        if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
            outRect.top = DensityUtils.dpToPx(30.0F, view.getContext());
            outRect.bottom = DensityUtils.dpToPx(5.0F, view.getContext());

        } else {
            // Reached only for positions from 2 up, so with 5 items position 4 gets 30dp at the
            // bottom. In a list of one or two items the last item is matched by the branch above
            // and keeps a 5dp bottom.
            if (parent.getChildAdapterPosition(view) == fragment.workAdapter.getItemCount() - 1) {
                outRect.top = DensityUtils.dpToPx(5.0F, view.getContext());
                outRect.bottom = DensityUtils.dpToPx(30.0F, view.getContext());
            } else {
                outRect.top = DensityUtils.dpToPx(5.0F, view.getContext());
                outRect.bottom = DensityUtils.dpToPx(5.0F, view.getContext());
            }
        }
    }
}
