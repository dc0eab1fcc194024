package com.privetix.paidashi.presentation.editorv2.component;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A divider drawn between the items of one view type by HorizontalItemDecoration2: it reports
 * the width to reserve and draws itself into the clip rectangle it is given.
 */
public interface DividerDecoration {
    int getDividerWidth();

    void setClipBounds(Rect clipBounds);

    void draw(Canvas canvas);
}
