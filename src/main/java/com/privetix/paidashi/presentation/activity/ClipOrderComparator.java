/*
 * Sorts StatusResult values in ascending order of their code field. For example, codes 5 and 2
 * give 3, so the result with code 2 sorts first.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.domain.StatusResult;

import java.util.Comparator;

class ClipOrderComparator implements Comparator<StatusResult> {
    final GameCatalogPanel host;

    ClipOrderComparator(GameCatalogPanel host) {
        this.host = host;
    }

    @Override
    public int compare(StatusResult result, StatusResult result2) {
        return compareByOrder(result, result2);
    }

    public int compareByOrder(StatusResult first, StatusResult second) {
        return (first.code - second.code);
    }
}
