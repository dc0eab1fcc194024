package com.privetix.paidashi.config;

import com.privetix.paidashi.consts.AppConst;

/**
 * The thumbnail sizes of AppConst: the recording thumb (getRecordThumbWidth by
 * getRecordThumbHeight) and the work list thumb (getWorkThumbWidth by getWorkThumbHeight).
 */
public class AppConstants {

    public static int getRecordThumbWidth() {
        return AppConst.THUMB_WIDTH();
    }

    public static int getRecordThumbHeight() {
        return AppConst.THUMB_HEIGHT();
    }

    public static int getWorkThumbWidth() {
        return AppConst.THUMB_W_WORK_SHOW();
    }

    public static int getWorkThumbHeight() {
        return AppConst.THUMB_H_WORK_SHOW();
    }
}
