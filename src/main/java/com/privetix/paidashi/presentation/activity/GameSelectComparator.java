/*
 * Orders StatusResult items by ascending code. For example, codes 3 and 7 compare as -4, so code 3
 * sorts first.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.domain.StatusResult;

import java.util.Comparator;

/**
 * 游戏分类排序
 *
 */
class GameSelectComparator implements Comparator {
    final GameSelectActivity activity;

    GameSelectComparator(GameSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o, Object o1) {
        // Both arguments are cast to StatusResult, so any other type throws ClassCastException.
        return compareByOrder((StatusResult) o, (StatusResult) o1);
    }

    public int compareByOrder(StatusResult obj1, StatusResult obj2) {
        return obj1.code - obj2.code;
    }

}
