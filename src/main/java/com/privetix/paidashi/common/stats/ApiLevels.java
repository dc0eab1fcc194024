/*
 * Wraps the numbers 10, 11 and 12 in getters and offers inclusive at-least checks against them, so
 * isAtLeastApi11(11) is true and isAtLeastApi11(10) is false.
 */
package com.privetix.paidashi.common.stats;

public class ApiLevels {

    public static int getApiLevel10() {
        return 10;
    }

    public static int getApiLevel11() {
        return 11;
    }

    public static int getApiLevel12() {
        return 12;
    }

    public static boolean isAtLeastApi11(int apiLevel) {
        return apiLevel >= getApiLevel11();
    }

    public static boolean isAtLeastApi10(int apiLevel) {
        return apiLevel >= getApiLevel10();
    }

    public static boolean isAtLeastApi12(int apiLevel) {
        return apiLevel >= getApiLevel12();
    }

    /**
     * Returns the same 11 as getApiLevel11, so isAtLeastApi11Alt agrees with isAtLeastApi11 for
     * every input.
     */
    public static int getApiLevel11Alt() {
        return 11;
    }

    public static boolean isAtLeastApi11Alt(int apiLevel) {
        return apiLevel >= getApiLevel11Alt();
    }
}
