package com.privetix.paidashi.config;

import com.privetix.paidashi.consts.AppConst;

/**
 * The thumbnail sizes of AppConst under the names the screens use: the recording thumb
 * (avatar size by banner height) and the list thumb (icon size by thumbnail size).
 */
public class AppConstants {

    public static int getAvatarSize() {
        return AppConst.THUMB_WIDTH();
    }

    public static int getBannerHeight() {
        return AppConst.THUMB_HEIGHT();
    }

    public static int getIconSize() {
        return AppConst.THUMB_W_WORK_SHOW();
    }

    public static int getThumbnailSize() {
        return AppConst.THUMB_H_WORK_SHOW();
    }
}
