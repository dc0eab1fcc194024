/*
 * Static factory entry points for the three decoration builders in this package. Each call passes
 * the given Context to that builder's package-private constructor and returns a new builder, so
 * callers never share builder state.
 */
package com.privetix.paidashi.presentation.editorv2.decoration;

import android.content.Context;

public class DecorationBuilders {
    public static HorizontalItemDecoration.HorizontalDividerBuilder horizontalDividerBuilder(Context context){
        return new HorizontalItemDecoration.HorizontalDividerBuilder(context);
    }

    public static HorizontalItemDecoration2.HorizontalDividerBuilder2 horizontalDividerBuilder2(Context context){
        return new HorizontalItemDecoration2.HorizontalDividerBuilder2(context);
    }

    public static HorItemDecorationWithDgPadding.PaddingDecorationBuilder paddingDecorationBuilder(Context context){
        return new HorItemDecorationWithDgPadding.PaddingDecorationBuilder(context);
    }
}
