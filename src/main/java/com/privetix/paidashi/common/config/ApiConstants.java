/*
 * Groups fixed query parameter names, a click action name with its id key, and one numeric limit
 * of 30 into nested holder classes that are read statically.
 */
package com.privetix.paidashi.common.config;

public class ApiConstants {

    public static final class QueryKeys {
        public static final String bidKey = "bid";
        public static final String pageKey = "page";
        public static final String pageSizeKey = "pageSize";
        public static final String sortKey = "sort";
    }

    public static final class ThresholdValues {
        public static final int limit = 30;
    }

    public static final class ActionKeys {
        public static final String clickAction = "click";
        public static final String idKey = "id";
    }
}
