/*
 * Supplies the unqualified statistics manager binding for Dagger.
 */
package com.privetix.system.beans.statistics.module;

import com.privetix.system.beans.statistics.IStatisticsManager;
import com.privetix.system.beans.statistics.mobclick.MobclickStatisticsAgent;

import dagger.Module;
import dagger.Provides;

/**
 * Binds IStatisticsManager to the MobclickAgent-backed statistics agent.
 */
@Module
public class PrivetixStatisticsModule {

    /**
     * Unscoped, so each injection site gets its own new MobclickStatisticsAgent instance.
     */
    @Provides
    public IStatisticsManager provideStatisticsManager() {
        return new MobclickStatisticsAgent();
    }
}
