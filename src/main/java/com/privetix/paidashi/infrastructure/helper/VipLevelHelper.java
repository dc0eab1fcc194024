/*
 * Compares a user level with a fixed threshold per feature; a user passes when the level is at or
 * above that threshold.
 */
package com.privetix.paidashi.infrastructure.helper;

public class VipLevelHelper {

    public static int waterMarketLevel() {
        return 0;
    }

    public static int chaoQing720PLevel() {
        return 0;
    }

    public static int chaoqing1080PLevel() {
        return 0;
    }

    public static int coverLeve() {
        // Example: level 10 fails canSetCover and 11 passes, while the other three thresholds of 0
        // accept any non-negative level.
        return 11;
    }

    public static boolean canWaterMarket(int userLevel) {
        return userLevel >= waterMarketLevel();
    }

    public static boolean canChaoQing720P(int userLevel) {
        return userLevel >= chaoQing720PLevel();
    }

    public static boolean canChaoQing1080P(int userLevel) {
        return userLevel >= chaoqing1080PLevel();
    }

    public static boolean canSetCover(int userLevel) {
        return userLevel >= coverLeve();
    }
}
