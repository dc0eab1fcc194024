/*
 * Holds media source codes, two thumbnail sizes derived from a Context, and fixed width and height
 * pairs for thumbnails used when publishing.
 */
package com.privetix.paidashicore.consts;

import android.content.Context;

import com.privetix.framework.utils.Dimension;

public class SDKConst {
    public static final int SOURCE_SCREEN = 0x0;  // 本地录屏
    public static final int SOURCE_CAMERA = 0x01; // 摄像头录屏
    public static final int SOURCE_IMPORT = 0x02; // 导入视频

    /**
     * Computed on each call from the context through Dimension.dp, so unlike the fields below it
     * needs a Context and cannot be a compile-time constant.
     */
    public static int VIEDO_THUMB_WIDTH(Context context) {
        return Dimension.dp(150, context);
    }

    public static int VIEDO_THUMB_HEIGHT(Context context) {
        return Dimension.dp(150, context);
    }

    /**
     * 发布时视频截图的实际尺寸
     */
    public static final int PUBLISH_THUMB_WIDTH = 120;
    public static final int PUBLISH_THUMB_HEIGHT = 87;

    public static final int PUBLISH_THUMB_MIDDLE_WIDTH = 90;
    public static final int PUBLISH_THUMB_MIDDLE_HEIGHT = 65;

    public static final int PUBLISH_THUMB_SMALL_WIDTH = 41;
    public static final int PUBLISH_THUMB_SMALL_HEIGHT = 30;

    public static final int PUBLISH_THUMB_400_WIDTH = 400;
    public static final int PUBLISH_THUMB_400_HEIGHT = 300;

    /**
     * 800 by 450 is 16:9 while 400 by 300 is 4:3, so these two larger pairs do not share one
     * aspect ratio.
     */
    public static final int PUBLISH_THUMB_800_WIDTH = 800;
    public static final int PUBLISH_THUMB_800_HEIGHT = 450;
}
