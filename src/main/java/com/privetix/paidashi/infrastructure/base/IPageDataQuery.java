/*
 * Contract for paged list loading: reset, fetch the next page, and report the page number and
 * size.
 */
package com.privetix.paidashi.infrastructure.base;

import java.util.List;

public interface IPageDataQuery<T> {
    public void reset();
    public int getPage();
    public List<T> queryList();

    int getPageSize();
}
