// Stand-in for the flyco tab layout library's SegmentTabLayout (not served by any registry): a
// framed row of text segments; the selected one is filled.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SegmentTabLayout extends TabRow {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), ACCENT);
        frame.setCornerRadius(dp(4));
        setBackground(frame);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), dp(6), dp(12), dp(6));
            addTab(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refreshTabs();
    }

    @Override
    void showTab(View tab, int index, boolean selected) {
        TextView text = (TextView) tab;
        text.setTextColor(selected ? Color.WHITE : ACCENT);
        text.setBackgroundColor(selected ? ACCENT : Color.TRANSPARENT);
    }
}
