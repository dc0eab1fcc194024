/*
 * Dagger module that binds StatisticsAgent to the Umeng-backed MobclickStatisticsAgent, one
 * instance per @AppScope component.
 */
package com.privetix.system.beans.statistics.di;

import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.beans.statistics.mobclick.MobclickStatisticsAgent;
import com.privetix.system.di.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class StatisticsModule {

    @AppScope
    @Provides
    public StatisticsAgent provideStatisticsAgent(){
        return new MobclickStatisticsAgent();
    }
}
