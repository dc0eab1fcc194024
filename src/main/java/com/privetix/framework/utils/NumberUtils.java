package com.privetix.framework.utils;

import java.math.BigDecimal;

/**
 * Rounding to a number of decimals (half up).
 */
public class NumberUtils {

    public static float round(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
