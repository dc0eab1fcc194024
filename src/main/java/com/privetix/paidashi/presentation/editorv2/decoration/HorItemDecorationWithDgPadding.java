/*
 * Item decoration for a horizontal list that reserves fixed pixel gaps: a spacing gap after every
 * item but the last, plus separate leading and trailing paddings at the list ends. Nothing is
 * drawn; only offsets are set. The nested builder just forwards its arguments to the two
 * constructors.
 */
package com.privetix.paidashi.presentation.editorv2.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorItemDecorationWithDgPadding  extends RecyclerView.ItemDecoration {
    private int spacing = 0;
    private int leftPadding = 0;
    private int rightPadding = 0;

    public HorItemDecorationWithDgPadding(int spacing){
        this.spacing = spacing;
    }

    public HorItemDecorationWithDgPadding(int spacing ,int leftPadding ,int rightPadding){
        this.spacing = spacing;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The count comes from the adapter, not from the attached children, so the ends are judged
        // by adapter position. For example, spacing 8, left 16 and right 0 with three items gives
        // item 0 left 16 and right 8, item 1 right 8, and item 2 right 0.
        int itemCount = parent.getAdapter().getItemCount();
        // A lone item gets both end gaps, and a zero padding falls back to spacing, so
        // createWithSpacing(8) gives 8 on each side.
        if(itemCount == 1){
            outRect.left = leftPadding != 0? leftPadding: spacing;
            outRect.right = rightPadding != 0? rightPadding: spacing;
        }else {
            if(isLastItem(view,parent)){
                outRect.right = rightPadding;
            }else if(isFirstItem(view,parent)){
                outRect.left = leftPadding;
                outRect.right = spacing;
            }else {
                outRect.right = spacing;
            }
        }
    }

    private boolean isFirstItem(View view,RecyclerView parent){
        return parent.getChildAdapterPosition(view) == 0;
    }

    private boolean isLastItem(View view,RecyclerView parent){
        return parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1);
    }

    public static class PaddingDecorationBuilder{
        private Context context;

        PaddingDecorationBuilder(Context context){
            this.context = context;
        }
        public HorItemDecorationWithDgPadding createWithSpacing(int spacing){
            return new HorItemDecorationWithDgPadding(spacing);
        }

        public HorItemDecorationWithDgPadding createWithPaddings(int spacing ,int leftPadding ,int rightPadding){
            return new HorItemDecorationWithDgPadding(spacing,leftPadding,rightPadding);
        }
    }
}
