/*
 * Contract for sequential paging: next yields a page, reset restarts.
 */
package com.privetix.paidashi.paging;

import java.util.List;

public interface PagedLoader<T> {

    int getPageSize();

    void reset();

    List<T> next();

    int getPage();
}
