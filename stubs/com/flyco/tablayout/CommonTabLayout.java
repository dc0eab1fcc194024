// Stand-in for the flyco tab layout library's CommonTabLayout (not served by any registry): a row
// of tabs with icon and title, each with a message dot (MsgView) at its top right corner.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class CommonTabLayout extends TabRow {
    private final ArrayList<CustomTabEntity> entities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        entities.clear();
        entities.addAll(tabEntities);
        for (CustomTabEntity entity : entities) {
            LinearLayout body = new LinearLayout(getContext());
            body.setOrientation(VERTICAL);
            body.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            body.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setGravity(Gravity.CENTER);
            body.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            FrameLayout tab = new FrameLayout(getContext());
            tab.setPadding(0, dp(4), 0, dp(4));
            tab.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            MsgView dot = new MsgView(getContext());
            dot.setVisibility(GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            addTab(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refreshTabs();
    }

    @Override
    void showTab(View tab, int index, boolean selected) {
        LinearLayout body = (LinearLayout) ((FrameLayout) tab).getChildAt(0);
        CustomTabEntity entity = entities.get(index);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        ImageView image = (ImageView) body.getChildAt(0);
        image.setImageResource(icon);
        image.setVisibility(icon == 0 ? GONE : VISIBLE);
        ((TextView) body.getChildAt(1)).setTextColor(selected ? ACCENT : PLAIN);
    }

    /** The message view of the tab at position, or null when there is no such tab. */
    public MsgView getMsgView(int position) {
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return (MsgView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }

    /** Shows the tab's message view as a plain dot, without a number. */
    public void showDot(int position) {
        MsgView dot = getMsgView(position);
        if (dot != null) {
            dot.setText("");
            UnreadMsgUtils.setSize(dot, dp(8));
            dot.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        MsgView dot = getMsgView(position);
        if (dot != null) {
            dot.setVisibility(GONE);
        }
    }
}
