/*
 * Maps the four recording levels (1 smooth up to 4 for 1080p) to a suggested and a highest allowed
 * level for this device, and to quality numbers and display strings. The suggestion comes from
 * AppData, falling back to DeviceCPU; the allowed check compares a level's preset sizeLimit with
 * the screen's short side. Display strings are read through the application context held in
 * packageContext.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.content.Context;

import com.privetix.framework.utils.DeviceSize;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashi.media.cpumark.DeviceCPU;

/**
 * 获得对应的录制参数
 *
 */
public class RecorderSetting {

    /**
     * 纯流畅
     */
    public static final int LEVEL_LIUCHANG = 1;
    /**
     * 超高清
     */
    public static final int LEVEL_CHAOQING = 3;
    /**
     * 高清
     */
    public static final int LEVEL_GAOQING = 2;
    /**
     * 1080p
     */
    public static final int LEVEL_1080P = 4;

    /**
     * 分辨率较低的设备收到限制
     */
    public static final int LIMIT_LEVEL = LEVEL_CHAOQING;

    /**
     * Read once when the class loads, so PaiApplication's context must exist before any method
     * here runs.
     */
    public static Context packageContext = PaiApplication.getAppContext();


    /*
    * 获取当前手机录像的建议档次
    * */
    public static int getSuggestRecorderLevel(AppData appData) {// return reault:
        // 1:流畅2:高清3：超清4：1080P
        int level = appData.getSuggestLevel();
        // A stored value above zero is returned as is. Otherwise the CPU estimate is used and
        // saved; if that is also zero or less, level 1 is returned without saving, so the CPU is
        // asked again next time.
        if (level <= 0) {
            level = DeviceCPU.getInstance().getSuggestLevel();
            if (level <= 0) {
                level = LEVEL_LIUCHANG;
            } else {
                appData.setSuggestLevel(level);
            }
        }
        return level;
    }

    /*检测是否允许设置质量*/
    public static boolean checkCanSetLevel(AppData appData, int level) {
        int WidthPixels = DeviceSize.SHORT_SIDE(packageContext.getApplicationContext());
        int sugLevel = getSuggestRecorderLevel(appData);
        // Levels up to the suggestion are always allowed. A higher level is refused only when its
        // sizeLimit exceeds the screen's short side.
        if (level <= sugLevel) {
            return true;
        } else {
            // presets is indexed from zero, so level 4 reads presets[3].
            AVParameters.VideoPreset quality1 = AVParameters.presets[level - 1];

            if (quality1.sizeLimit > WidthPixels) {
                return false;
            }
        }
        return true;
    }

    public static int getHighestRecorderLevel(AppData appData) {// return reault:
        // 1:流畅2:高清3：超清4：1080P
        int level = LEVEL_1080P;
        // Tries levels from 4 down and returns the first allowed one. Example: with a suggestion
        // of 2, levels 4 and 3 pass only if their sizeLimit fits the short side, while level 2 is
        // always allowed, so the result is at least 2.
        for (int i = LEVEL_1080P; i >= LEVEL_LIUCHANG; i--) {
            if (checkCanSetLevel(appData, i)) {
                return i;
            }
        }
        level = appData.getSuggestLevel();
        return level;
    }

    public static int getQuality(int level) {
        // Levels 4, 3 and 2 give 16, 15 and 11; level 1 and any unknown value give 10.
        int quality = 10;
        switch (level) {
            case LEVEL_1080P:
                quality = 16;
                break;
            case LEVEL_CHAOQING:
                quality = 15;
                break;
            case LEVEL_GAOQING:
                quality = 11;
                break;
            case LEVEL_LIUCHANG:
            default:
                quality = 10;
                break;
        }
        return quality;
    }

    public static String getRecorderQualityLabel(int level) {

        String name;
        // Unknown levels fall back to the level 1 label, as in the fps and bitrate methods below.
        if (level == LEVEL_1080P) {
            name = packageContext.getResources().getString(R.string.setting_ud);
        } else if (level == LEVEL_CHAOQING) {
            name = packageContext.getResources().getString(R.string.setting_sd);
        } else if (level == LEVEL_GAOQING) {
            name = packageContext.getResources().getString(R.string.setting_hd);
        } else {
            name = packageContext.getResources().getString(R.string.setting_ld);
        }
        return name;
    }

    public static String getRecorderFpsLevel(int level) {
        String name;
        if (level == LEVEL_1080P) {
            name = packageContext.getResources().getString(R.string.setting_30fps);
        } else if (level == LEVEL_CHAOQING) {
            name = packageContext.getResources().getString(R.string.setting_25fps);
        } else if (level == LEVEL_GAOQING) {
            name = packageContext.getResources().getString(R.string.setting_20fps);
        } else {
            name = packageContext.getResources().getString(R.string.setting_15fps);
        }
        return name;
    }

    public static String getRecorderBitrateLevel(int level) {
        String name;
        if (level == LEVEL_1080P) {
            name = packageContext.getResources().getString(R.string.setting_5000Kbps);
        } else if (level == LEVEL_CHAOQING) {
            name = packageContext.getResources().getString(R.string.setting_3000Kbps);
        } else if (level == LEVEL_GAOQING) {
            name = packageContext.getResources().getString(R.string.setting_2000Kbps);
        } else {
            name = packageContext.getResources().getString(R.string.setting_1000Kbps);
        }
        return name;
    }

    /*是否是VIP限制等级的分辨率*/
    public static boolean isLevelLimit(int level, int vipLevel) {
        // No level is reported as limited, whatever the VIP level.
        return false;
    }

}
