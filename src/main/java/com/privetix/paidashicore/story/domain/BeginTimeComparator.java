/*
 * Orders time-based items in ascending begin time by subtracting rhs's begin time from lhs's, so
 * earlier items sort first.
 */
package com.privetix.paidashicore.story.domain;

import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;

import java.util.Comparator;

class BeginTimeComparator implements Comparator<AbsTimeBaseVO>{
    @Override
    public int compare(AbsTimeBaseVO lhs, AbsTimeBaseVO rhs) {
        return lhs.getBeginTime() - rhs.getBeginTime();
    }
}
