/*
 * Horizontal RecyclerView decoration that reserves a gap after each non-last item, sized by
 * getDividerWidth() of the DividerDecoration registered for its view type. It also reserves
 * optional end gaps before the first and after the last item, sized by the end drawables'
 * intrinsic widths. getItemOffsets reserves the gaps and onDraw fills exactly those gaps, so the
 * two must keep matching branches on item count, position and reverse layout. A
 * LinearLayoutManager is required. The nested builder collects the map and the end drawables and
 * passes them to the constructor.
 */
package com.privetix.paidashi.presentation.editorv2.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.privetix.paidashi.presentation.editorv2.component.DividerDecoration;

import java.util.HashMap;

public class HorizontalItemDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * Maps an adapter view type to the DividerDecoration drawn after items of that type; a missing
     * type means no gap and no divider.
     */
    private HashMap<Integer,DividerDecoration> viewTypeDividers;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable leftDivider;
    private Drawable rightDivider;

    public HorizontalItemDecoration2(HashMap<Integer,DividerDecoration> viewTypeDividers, Drawable leftDivider, Drawable rightDivider) {
        this.viewTypeDividers = viewTypeDividers;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Holds getReverseLayout(), so it is true when the LinearLayoutManager is reversed, and
        // offsets then go to the mirrored side. Any other layout manager makes this cast throw
        // ClassCastException.
        boolean isLeftAlign = ((LinearLayoutManager)parent.getLayoutManager()).getReverseLayout();
        int itemCount = parent.getAdapter().getItemCount();
        // With one item, leftDivider and rightDivider offset opposite sides, swapped in reverse
        // layout to match onDraw.
        if(itemCount == 1){
            //不管右还是左对齐
            if(leftDivider != null){
                if(isLeftAlign){
                    outRect.right = leftDivider.getIntrinsicWidth();
                }else {
                    outRect.left = leftDivider.getIntrinsicWidth();
                }
            }
            if(rightDivider != null){
                if(isLeftAlign){
                    outRect.left = rightDivider.getIntrinsicWidth();
                }else {
                    outRect.right = rightDivider.getIntrinsicWidth();
                }
            }
        }else {
            // With two or more items, the last one gets only the trailing end gap and never a
            // view-type gap. For example, a 6px rightDivider sets outRect.right = 6, or
            // outRect.left = 6 when reversed.
            if(isLastItem(view,parent)){
                if(rightDivider != null){
                    //右对齐
                    if(isLeftAlign){
                        outRect.left = rightDivider.getIntrinsicWidth();
                    }else {
                        //左对齐
                        outRect.right = rightDivider.getIntrinsicWidth();
                    }
                }
            }else {
                // Only non-last items reach here; a DividerDecoration registered for the type sets
                // the trailing gap from getDividerWidth().
                int viewType = parent.getLayoutManager().getItemViewType(view);
                DividerDecoration divider = viewTypeDividers.get(viewType);
                if(divider != null){
                    if(isLeftAlign){
                        outRect.left = divider.getDividerWidth();
                    }else {
                        outRect.right = divider.getDividerWidth();
                    }
                }

                // The first item also gets the leading end gap, on the side opposite the view-type
                // gap, so neither overwrites the other.
                if(isFirstItem(view,parent)){
                    if(leftDivider != null){
                        //右对齐
                        if(isLeftAlign){
                            outRect.right = leftDivider.getIntrinsicWidth();
                        }else {
                            //左对齐
                            outRect.left = leftDivider.getIntrinsicWidth();
                        }
                    }
                }
                Log.d("@@@@",outRect.toString());
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft;
        int dividerRight;
        int dividerTop = parent.getPaddingTop();
        // Every divider in this pass spans from the parent's top padding down to its bottom
        // padding.
        int dividerBottom = parent.getHeight() - parent.getPaddingBottom();
        boolean isLeftAlign = ((LinearLayoutManager)parent.getLayoutManager()).getReverseLayout();
        int childCount = parent.getChildCount();
        // Walks attached children in child order. It leaves the loop at the first child holding
        // the last adapter position, or after the only child when the adapter has one item, so
        // children later in child order get nothing drawn.
        for (int j = 0; j <= childCount - 1; j++) {
            View child = parent.getChildAt(j);
            int viewType = parent.getLayoutManager().getItemViewType(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

            int itemCount = parent.getAdapter().getItemCount();
            // The single-item branch draws both end drawables around this child, each spanning the
            // padded height.
            if(itemCount == 1){
                //不管右还是左对齐
                if(leftDivider != null){
                    if(isLeftAlign){
                        // Reverse layout puts leftDivider after the child, starting at the child's
                        // right margin edge; for example, right 200, rightMargin 0 and width 12
                        // give 200 to 212.
                        dividerLeft = child.getRight() + lp.rightMargin;
                        dividerRight = dividerLeft + leftDivider.getIntrinsicWidth();
                    }else {
                        // Normal layout ends leftDivider at the child's left margin edge; for
                        // example, left 30, leftMargin 2 and width 12 give 16 to 28.
                        dividerRight = child.getLeft() - lp.leftMargin;
                        dividerLeft = dividerRight - leftDivider.getIntrinsicWidth();
                    }
                    leftDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    leftDivider.draw(c);
                }
                if(rightDivider != null){
                    //右对齐
                    if(isLeftAlign){
                        dividerRight = child.getLeft() - lp.leftMargin;
                        dividerLeft = dividerRight - rightDivider.getIntrinsicWidth();
                    }else {
                        dividerLeft = child.getRight() + lp.rightMargin;
                        dividerRight = dividerLeft + rightDivider.getIntrinsicWidth();
                    }
                    rightDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    rightDivider.draw(c);
                }
                break;
            }else {
                if(isLastItem(child,parent)){
                    if(rightDivider != null){
                        //右对齐
                        if(isLeftAlign){
                            // Reverse layout draws the trailing end divider before the child,
                            // ending at its left margin edge, matching the outRect.left reserved
                            // in getItemOffsets.
                            dividerRight = child.getLeft() - lp.leftMargin;
                            dividerLeft = dividerRight - rightDivider.getIntrinsicWidth();
                        }else {
                            //左对齐
                            dividerLeft = child.getRight() + lp.rightMargin;
                            dividerRight = dividerLeft + rightDivider.getIntrinsicWidth();
                        }

                        rightDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                        rightDivider.draw(c);
                    }
                    break;
                }else {
                    // The view-type divider is not given bounds. Instead it receives, through
                    // setClipBounds, a Rect covering the reserved gap over the full padded height,
                    // and then draws itself onto the canvas.
                    DividerDecoration divider = viewTypeDividers.get(viewType);
                    if(divider != null){
                        if(isLeftAlign){
                            // Reverse layout places it before the child: it ends at the child's
                            // left margin edge and is getDividerWidth() wide.
                            dividerRight = child.getLeft() - lp.leftMargin;
                            dividerLeft = dividerRight - divider.getDividerWidth();
                        }else {
                            dividerLeft = child.getRight() + lp.rightMargin;
                            dividerRight = dividerLeft + divider.getDividerWidth();
                        }
                        // A new Rect is built for each child. For example, in normal layout with
                        // child right 100, rightMargin 0, width 8 and zero padding on a 60-tall
                        // parent, the Rect is (100, 0, 108, 60).
                        Rect clipBounds = new Rect(dividerLeft, dividerTop, dividerRight, dividerBottom);
                        divider.setClipBounds(clipBounds);
                        divider.draw(c);
                    }
                    // The first item's leading end divider is drawn in addition to its view-type
                    // divider, on the opposite side.
                    if(isFirstItem(child,parent)){
                        if(leftDivider != null){
                            //右对齐
                            if(isLeftAlign){
                                dividerLeft = child.getRight() + lp.rightMargin;
                                dividerRight = dividerLeft + leftDivider.getIntrinsicWidth();
                            }else {
                                dividerRight = child.getLeft() - lp.leftMargin;
                                dividerLeft = dividerRight - leftDivider.getIntrinsicWidth();
                            }
                            leftDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                            leftDivider.draw(c);
                        }
                    }
                }

            }

        }
    }

    /**
     * Positions come from getChildAdapterPosition, so a child without an adapter position
     * (NO_POSITION) is neither first nor last and is handled as a middle item.
     */
    private boolean isFirstItem(View view,RecyclerView parent){
        return parent.getChildAdapterPosition(view) == 0;
    }

    private boolean isLastItem(View view,RecyclerView parent){
        return parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1);
    }

    /**
     * Returns the width of the DividerDecoration registered for view type 0. Without such an
     * entry, the lookup yields null and the call throws NullPointerException.
     */
    public int getDividerWidth(){
        DividerDecoration dividerDecoration = viewTypeDividers.get(0);
        return dividerDecoration.getDividerWidth();
    }

    public static class HorizontalDividerBuilder2{
        /**
         * Later calls for the same view type replace earlier entries. build passes this map
         * itself, not a copy, so builder calls after build also change decorations already built.
         */
        private HashMap<Integer,DividerDecoration> viewTypeDividers = new HashMap<>();
        private Drawable leftDivider;
        private Drawable rightDivider;
        private Context context;

        HorizontalDividerBuilder2(Context context){
            this.context = context;
        }
        public HorizontalDividerBuilder2 setViewTypeDivider(int viewType,DividerDecoration dividerDecoration){
            viewTypeDividers.put(viewType,dividerDecoration);
            return this;
        }

        public HorizontalDividerBuilder2 setLeftDividerRes(@DrawableRes int res){
            // Loads the drawable through ContextCompat using the builder's context; the result
            // replaces any earlier leftDivider.
            Drawable drawable = ContextCompat.getDrawable(context,res);
            setLeftDivider(drawable);
            return this;
        }

        public HorizontalDividerBuilder2 setLeftDivider(Drawable leftDivider) {
            this.leftDivider = leftDivider;
            return this;
        }

        public HorizontalDividerBuilder2 setRightDividerRes(@DrawableRes int res){
            Drawable drawable = ContextCompat.getDrawable(context,res);
            setRightDivider(drawable);
            return this;
        }

        public HorizontalDividerBuilder2 setRightDivider(Drawable rightDivider) {
            this.rightDivider = rightDivider;
            return this;
        }

        public HorizontalItemDecoration2 build(){
            return new HorizontalItemDecoration2(viewTypeDividers,leftDivider,rightDivider);
        }
    }
}
