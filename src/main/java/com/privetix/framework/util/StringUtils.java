package com.privetix.framework.util;

/**
 * The app's string helpers, under the package part of the app imports.
 */
public class StringUtils extends com.privetix.framework.utils.StringUtils {
}
