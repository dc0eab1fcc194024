/*
 * Collects fixed layout sizes, type and mode numbers, a check for which types support preview, and
 * default thumbnail sizes converted from dp to pixels for the device.
 */
package com.privetix.paidashicore.config;

import android.content.Context;

import com.privetix.framework.utils.DensityUtils;

public class LayoutConfig {
    public static final int ITEM_SPACING = 41;
    public static final int TITLE_HEIGHT = 87;

    public static final int BOTTOM_HEIGHT = 90;
    public static final int TOOLBAR_HEIGHT = 65;
    public static final int ICON_SIZE = 30;

    public static final int VIDEO_MAX_WIDTH = 400;
    public static final int VIDEO_MAX_HEIGHT = 300;

    public static final int TYPE_PHOTO = 3;

    public static final int PREVIEW_MAX_WIDTH = 800;
    public static final int PREVIEW_HEIGHT = 450;
    public static final int THUMB_WIDTH = 240;
    public static final int THUMB_HEIGHT = 135;
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * 将视频图片作为判断是否支持预览的条件
     */
    public static final boolean isSupportedType(int type) {
        // True only for 3 (TYPE_PHOTO) or 1; any other type, such as 0 or 2, returns false.
        return type == TYPE_PHOTO
                || type == 1;
    }

    public static final int PANEL_HEIGHT_DP = 120;

    /**
     * DensityUtils.dp2px converts 150 dp to pixels for the given context, so the result differs
     * between screen densities.
     */
    public static int getDefaultThumbWidth(Context context) {
        return DensityUtils.dp2px(150, context);
    }

    /**
     * Uses the same 150 dp as getDefaultThumbWidth, so both return the same pixel value.
     */
    public static int getDefaultThumbHeight(Context context) {
        return DensityUtils.dp2px(150, context);
    }
}
