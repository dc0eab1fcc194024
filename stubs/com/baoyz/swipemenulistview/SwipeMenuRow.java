// Part of the stand-in for the swipe-menu list library (com.baoyz.swipemenulistview, not served by
// any registry): one list row, the adapter's view with its menu buttons beside its right edge.
// Sliding the row left uncovers the buttons.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

class SwipeMenuRow extends ViewGroup {
    private final SwipeMenuListView list;
    private final LinearLayout menuView;
    View content;
    SwipeMenu menu;
    int position;
    private int offset;

    SwipeMenuRow(SwipeMenuListView list, View content) {
        super(list.getContext());
        this.list = list;
        menuView = new LinearLayout(list.getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView);
        setContent(content);
    }

    void setContent(View view) {
        if (view == content) {
            return;
        }
        if (content != null) {
            removeView(content);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content = view;
        addView(view, 0);
    }

    /** Shows the menu's items as buttons for the list item at position; the row starts closed. */
    void bind(int position, SwipeMenu menu) {
        this.position = position;
        this.menu = menu;
        menuView.removeAllViews();
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            TextView button = new TextView(getContext());
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                button.setTextSize(item.getTitleSize());
            }
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.onMenuButtonClick(SwipeMenuRow.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        setOffset(0);
    }

    int getMenuWidth() {
        return menuView.getMeasuredWidth();
    }

    int getOffset() {
        return offset;
    }

    /** Moves the row by x pixels, from 0 (closed) to minus the menu width (open). */
    void setOffset(int x) {
        offset = Math.max(-getMenuWidth(), Math.min(0, x));
        content.setTranslationX(offset);
        menuView.setTranslationX(offset);
    }

    boolean isOpen() {
        return offset != 0;
    }

    void open() {
        setOffset(-getMenuWidth());
    }

    void close() {
        setOffset(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams params = content.getLayoutParams();
        int heightSpec = params != null && params.height >= 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = content.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        content.layout(0, 0, width, b - t);
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
    }
}
