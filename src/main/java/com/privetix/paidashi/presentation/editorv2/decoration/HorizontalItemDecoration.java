/*
 * Horizontal RecyclerView decoration that places a divider after each item except the last, chosen
 * by the item's view type, plus optional end dividers before the first item and after the last.
 * getItemOffsets reserves each divider's intrinsic width beside the item, and onDraw paints the
 * drawable into that reserved gap. Both methods must therefore keep the same branching by item
 * count, position and reverse layout. The parent must use a LinearLayoutManager. The nested
 * builder gathers the view-type map and the end drawables and hands them to the constructor.
 */
package com.privetix.paidashi.presentation.editorv2.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Maps an adapter view type to the drawable drawn after items of that type; types without an
     * entry get no gap and no divider.
     */
    private HashMap<Integer,Drawable> viewTypeDrawables;

    /**
     * Theme attribute android:listDivider, read by the builder's useDefaultDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable leftDivider;
    private Drawable rightDivider;
    public HorizontalItemDecoration(HashMap<Integer,Drawable> viewTypeDrawables, Drawable leftDivider, Drawable rightDivider) {
        this.viewTypeDrawables = viewTypeDrawables;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Holds getReverseLayout(), so it is true when the layout manager is reversed, and then
        // every offset and divider is mirrored to the opposite side. The cast throws
        // ClassCastException for any manager that is not a LinearLayoutManager.
        boolean isLeftAlign = ((LinearLayoutManager)parent.getLayoutManager()).getReverseLayout();
        int itemCount = parent.getAdapter().getItemCount();
        // With only one item, both end dividers get space; in reverse layout they swap sides.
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
            // With two or more items, the last one gets only the trailing end divider and never a
            // view-type divider. For example, an 8px rightDivider gives outRect.right = 8, or
            // outRect.left = 8 when reversed.
            if(isLastItem(view,parent)){
                if(rightDivider != null){
                    if(rightDivider != null){
                        //右对齐
                        if(isLeftAlign){
                            outRect.left = rightDivider.getIntrinsicWidth();
                        }else {
                            //左对齐
                            outRect.right = rightDivider.getIntrinsicWidth();
                        }
                    }
                }
            }else {
                // The first item keeps both gaps: the view-type divider on the trailing side and
                // the end divider on the leading side, so neither assignment overwrites the other.
                int viewType = parent.getLayoutManager().getItemViewType(view);
                Drawable divider = viewTypeDrawables.get(viewType);
                if(divider != null){
                    if(isLeftAlign){
                        outRect.left = divider.getIntrinsicWidth();
                    }else {
                        outRect.right = divider.getIntrinsicWidth();
                    }
                }

                if(isFirstItem(view,parent)){
                    if(leftDivider != null){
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
                }
                Log.d("@@@@",outRect.toString());
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // End dividers span from the parent's top padding down to its bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int left;
        int right;
        boolean isLeftAlign = ((LinearLayoutManager)parent.getLayoutManager()).getReverseLayout();
        int childCount = parent.getChildCount();
        // Visits attached children in child order and stops at the child holding the last adapter
        // position, so any child later in that order gets no divider drawn.
        for (int j = 0; j <= childCount - 1; j++) {
            View child = parent.getChildAt(j);
            int viewType = parent.getLayoutManager().getItemViewType(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

            // A single item draws both end dividers around that child and then leaves the loop.
            int itemCount = parent.getAdapter().getItemCount();
            if(itemCount == 1){
                //不管右还是左对齐
                if(leftDivider != null){
                    if(isLeftAlign){
                        // Each gap starts right at the child's margin edge, matching the width
                        // reserved in getItemOffsets. For example, in reverse layout with child
                        // right 120, rightMargin 4 and a 10px divider, the divider is drawn from
                        // 124 to 134.
                        left = child.getRight() + lp.rightMargin;
                        right = left + leftDivider.getIntrinsicWidth();
                    }else {
                        // In normal layout the divider ends at the child's left margin edge; for
                        // example, left 20, leftMargin 4 and width 10 give 6 to 16.
                        right = child.getLeft() - lp.leftMargin;;
                        left = right - leftDivider.getIntrinsicWidth();
                    }
                    leftDivider.setBounds(left, top, right, bottom);
                    leftDivider.draw(c);
                }
                if(rightDivider != null){
                    //右对齐
                    if(isLeftAlign){
                        right = child.getLeft() - lp.leftMargin;;
                        left = right - rightDivider.getIntrinsicWidth();
                    }else {
                        left = child.getRight() + lp.rightMargin;
                        right = left + rightDivider.getIntrinsicWidth();
                    }
                    rightDivider.setBounds(left, top, right, bottom);
                    rightDivider.draw(c);
                }
                break;
            }else {
                if(isLastItem(child,parent)){
                    if(rightDivider != null){
                        //右对齐
                        if(isLeftAlign){
                            right = child.getLeft() - lp.leftMargin;
                            left = right - rightDivider.getIntrinsicWidth();
                        }else {
                            //左对齐
                            left = child.getRight() + lp.rightMargin;
                            right = left + rightDivider.getIntrinsicWidth();
                        }

                        rightDivider.setBounds(left, top, right, bottom);
                        rightDivider.draw(c);
                    }
                    break;
                }else {
                    Drawable divider = viewTypeDrawables.get(viewType);
                    if(divider != null){
                        if(isLeftAlign){
                            right = child.getLeft() - lp.leftMargin;
                            left = right - divider.getIntrinsicWidth();
                        }else {
                            left = child.getRight() + lp.rightMargin;
                            right = left + divider.getIntrinsicWidth();
                        }
                        // The view-type divider is vertically centred within a band as tall as the
                        // child, measured from the canvas top rather than from child.getTop(). For
                        // example, a child 100 tall and a divider 40 tall give 30 to 70.
                        int dividerTop = (child.getHeight() - divider.getIntrinsicHeight()) / 2;
                        int dividerBottom = dividerTop + divider.getIntrinsicHeight();
                        divider.setBounds(left, dividerTop, right, dividerBottom);
                        divider.draw(c);
                    }
                    // The first item also gets the leading end divider, on the side opposite the
                    // view-type divider drawn just above.
                    if(isFirstItem(child,parent)) {
                        if (leftDivider != null) {
                            //右对齐
                            if (isLeftAlign) {
                                left = child.getRight() + lp.rightMargin;
                                right = left + leftDivider.getIntrinsicWidth();
                            } else {
                                right = child.getLeft() - lp.leftMargin;
                                left = right - leftDivider.getIntrinsicWidth();
                            }
                            leftDivider.setBounds(left, top, right, bottom);
                            leftDivider.draw(c);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both position checks use the adapter position, which is RecyclerView.NO_POSITION for a view
     * not bound to one, so such a view counts as neither first nor last.
     */
    private boolean isFirstItem(View view,RecyclerView parent){
        return parent.getChildAdapterPosition(view) == 0;
    }

    private boolean isLastItem(View view,RecyclerView parent){
        return parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1);
    }

    /**
     * Returns the width of the divider registered for view type 0. With no entry for type 0, the
     * lookup returns null and the call throws NullPointerException.
     */
    public int getDividerWidth(){
        Drawable drawable = viewTypeDrawables.get(0);
        return drawable.getIntrinsicWidth();
    }

    public static class HorizontalDividerBuilder{
        /**
         * Later puts for the same view type replace earlier ones. build hands this same map, not a
         * copy, to the decoration, so builder calls after build also change decorations already
         * built.
         */
        private HashMap<Integer,Drawable> viewTypeDrawables = new HashMap<>();
        private Drawable leftDivider;
        private Drawable rightDivider;
        private Context context;

        HorizontalDividerBuilder(Context context){
            this.context = context;
        }
        public HorizontalDividerBuilder useDefaultDivider(int viewType){
            // Reads android:listDivider from the context's theme. The drawable is fetched before
            // recycle(), after which the TypedArray must not be used.
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            Drawable defaultDivider = a.getDrawable(0);
            setViewTypeDivider(viewType,defaultDivider);
            a.recycle();
            return this;
        }

        public HorizontalDividerBuilder setViewTypeDividerRes(int viewType,@DrawableRes int res){
            // Resolves the resource through ContextCompat against the builder's context, then
            // stores it as setViewTypeDivider does.
            Drawable divider = ContextCompat.getDrawable(context,res);
            viewTypeDrawables.put(viewType,divider);
            return this;
        }

        public HorizontalDividerBuilder setViewTypeDivider(int viewType,Drawable drawable){
            viewTypeDrawables.put(viewType,drawable);
            return this;
        }

        public HorizontalDividerBuilder setLeftDividerRes(@DrawableRes int res){
            Drawable drawable = ContextCompat.getDrawable(context,res);
            setLeftDivider(drawable);

            return this;
        }

        public HorizontalDividerBuilder setLeftDivider(Drawable leftDivider) {
            this.leftDivider = leftDivider;
            return this;
        }

        public HorizontalDividerBuilder setRightDividerRes(@DrawableRes int res){
            Drawable drawable = ContextCompat.getDrawable(context,res);
            setRightDivider(drawable);
            return this;
        }

        public HorizontalDividerBuilder setRightDivider(Drawable rightDivider) {
            this.rightDivider = rightDivider;
            return this;
        }

        public HorizontalItemDecoration build(){
            return new HorizontalItemDecoration(viewTypeDrawables,leftDivider,rightDivider);
        }
    }
}
