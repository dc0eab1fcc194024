package com.privetix.aprsdk;

import com.privetix.aprsdk.bean.Strategy;

/**
 * @category 上报策略的来源
 */
public interface Strategys {
    Strategy getStrategy();
}
