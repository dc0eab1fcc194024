/*
 * Groups shared request-parameter names, a page size of 30 and the sort values id and click into
 * nested constant classes, so paged list requests use consistent keys.
 */
package com.privetix.paidashi.infrastructure.http;

public class K {

    public static final class Request {
        public static final String BID = "bid";
        public static final String SORT = "sort";
        public static final String PAGE = "page";
        public static final String PAGE_SIZE = "pageSize";
    }

    public static final class CONST {
        public static final int PAGE_SIZE = 30;
    }

    public static final class Value {
        public static final String SORT_ID = "id";
        public static final String SORT_CLICK = "click";
    }

}
