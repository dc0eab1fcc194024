/*
 * Static int arithmetic helpers; neither checks for overflow, so results wrap like plain int math.
 */
package com.privetix.apvideoplayer.common;

public class IntMath {
    public static int subtract(int a, int b) {
        return a - b;
    }

    public static int addThenSubtract(int minus, int first, int second) {
        return first + second - minus;
    }
}
