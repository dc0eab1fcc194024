package com.privetix.framework.utils;

/**
 * StringUtils under the name part of the app calls.
 */
public class StringUtil extends StringUtils {

    public static boolean isEmptyOrNull(CharSequence text) {
        return isEmpty(text);
    }
}
