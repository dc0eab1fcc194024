/*
 * A ScrollView that reports being at its top when its vertical scroll offset is zero, which
 * HeaderScrollView checks before resizing its header on a drag.
 */
package com.privetix.framework.ui.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SubScrollView extends ScrollView implements IScrollableView {

	public SubScrollView(Context context) {
		this(context, null);
	}

	public SubScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isOnTop() {
		return getScrollY() == 0;
	}

}
