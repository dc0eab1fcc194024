package com.privetix.framework.utils;

/**
 * DensityUtils under the name the game search screen uses.
 */
public class DensityUtil extends DensityUtils {
}
