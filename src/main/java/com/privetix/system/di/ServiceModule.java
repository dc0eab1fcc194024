package com.privetix.system.di;

import com.privetix.system.beans.statistics.di.StatisticsModule;

import dagger.Module;

/**
 * 服务模块
 */
@Module(includes = {
        StatisticsModule.class,
        com.privetix.system.beans.cookie.di.QualifierModule.class,
})
public class ServiceModule {
}
