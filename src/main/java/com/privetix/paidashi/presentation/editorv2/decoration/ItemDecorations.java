/*
 * Static entry points that each create a new builder, given the context, for one of three
 * horizontal item decoration types: the plain one, the second variant, or the one with padding.
 */
package com.privetix.paidashi.presentation.editorv2.decoration;

import android.content.Context;

public class ItemDecorations {
    public static HorizontalItemDecoration.Builder horizontal(Context context) {
        return new HorizontalItemDecoration.Builder(context);
    }
    public static HorizontalItemDecoration2.Builder horizontal2(Context context) {
        return new HorizontalItemDecoration2.Builder(context);
    }

    public static HorItemDecorationWithDgPadding.Builder horizontalWithPadding(Context context) {
        return new HorItemDecorationWithDgPadding.Builder(context);
    }
}
