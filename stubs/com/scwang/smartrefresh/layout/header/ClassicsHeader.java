// Stand-in for the smart-refresh layout library's ClassicsHeader (com.scwang.smartrefresh, not
// served by any registry): the strip above the content that tells the pull state in words.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setState(STATE_PULL);
    }

    public void setState(int state) {
        setText(state == STATE_REFRESHING ? "正在刷新" : state == STATE_RELEASE ? "松开刷新" : "下拉刷新");
    }
}
