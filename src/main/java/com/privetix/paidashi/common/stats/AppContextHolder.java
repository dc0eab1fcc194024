/*
 * Maps video quality levels 1 to 4 (low, high, standard, ultra) to availability checks, display
 * labels and numeric codes. getDefaultQuality works out a default level from a SettingsStore, and
 * isQualityAvailable and getMaxAvailableQuality build on it, testing higher levels against the
 * screen width through AVParameters.presets. appContext is read from PaiApplication once, when the
 * class is first loaded, and every later label or screen lookup uses that captured value.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;

import com.privetix.framework.utils.DisplayUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashi.media.u59cb.SuggestLevelManager;

public class AppContextHolder {
    public static final int QUALITY_UD = 4;
    public static final int QUALITY_SD = 3;
    public static final int QUALITY_SD_LEGACY = 3;
    public static final int QUALITY_HD = 2;
    public static final int QUALITY_LD = 1;
    public static Context appContext = PaiApplication.getAppContext();

    /**
     * A stored level above zero wins. Otherwise the manager's level is used and written back to
     * the store, or 1 when that is also zero or less. Example: stored 0 and manager 3 give 3 and
     * store it; stored 0 and manager 0 give 1 and store nothing.
     */
    public static int getDefaultQuality(SettingsStore store) {
        int suggestLevel = store.getSuggestLevel();
        if (suggestLevel <= 0) {
            suggestLevel = SuggestLevelManager.getInstance().getLevel();
            if (suggestLevel <= 0) {
                suggestLevel = QUALITY_LD;
            } else {
                store.setSuggestLevel(suggestLevel);
            }
        }
        return suggestLevel;
    }

    /**
     * The presets lookup runs only when quality is above the default, so quality must then be at
     * least 1 to index presets safely.
     */
    public static boolean isQualityAvailable(SettingsStore store, int quality) {
        int screenWidth = DisplayUtils.getScreenWidth(appContext.getApplicationContext());
        // Levels up to the default are always allowed. A higher level needs presets[quality -
        // 1].sizeLimit to be no more than the screen width in pixels.
        return quality <= getDefaultQuality(store) || AVParameters.presets[quality - 1].sizeLimit <= screenWidth;
    }

    /**
     * Scans from QUALITY_UD down to QUALITY_LD and returns the first level that passes, so the
     * highest available level wins.
     */
    public static int getMaxAvailableQuality(SettingsStore store) {
        for (int quality = QUALITY_UD; quality >= QUALITY_LD; --quality) {
            if (isQualityAvailable(store, quality)) {
                return quality;
            }
        }
        return store.getSuggestLevel();
    }

    /**
     * Any level other than 4, 3 or 2, including out-of-range values, gets the low-quality label.
     */
    public static String getQualityLabel(int quality) {
        if (quality == QUALITY_UD) {
            return appContext.getResources().getString(R.string.setting_ud);
        } else if (quality == QUALITY_SD) {
            return appContext.getResources().getString(R.string.setting_sd);
        } else if (quality == QUALITY_HD) {
            return appContext.getResources().getString(R.string.setting_hd);
        } else {
            return appContext.getResources().getString(R.string.setting_ld);
        }
    }

    /**
     * Returns whether quality is strictly above a threshold chosen by type: 3 for types 10 and 11,
     * 4 for 12 and 13, and 2 otherwise. Example: quality 4 passes for type 10, but no level from 1
     * to 4 passes for type 12.
     */
    public static boolean isSupportedForType(int quality, int type) {
        int threshold = 2;
        switch(type) {
            case 11:
            case 10:
                threshold = QUALITY_SD;
                break;
            case 13:
            case 12:
                threshold = QUALITY_UD;
        }

        return quality > threshold;
    }

    /**
     * Same fallback as getQualityLabel: any level other than 4, 3 or 2 maps to 10.
     */
    public static int getQualityCode(int quality) {
        if (quality == QUALITY_UD) {
            return 16;
        } else if (quality == QUALITY_SD) {
            return 15;
        } else if (quality == QUALITY_HD) {
            return 11;
        } else {
            return 10;
        }
    }
}
