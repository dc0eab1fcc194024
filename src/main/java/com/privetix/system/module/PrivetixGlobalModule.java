package com.privetix.system.module;

import com.privetix.system.beans.cookie.module.PrivetixCookieManagerModule;
import com.privetix.system.beans.statistics.module.PrivetixStatisticsModule;

import dagger.Module;

/**
 * Holds no bindings; it only bundles the statistics, cookie and client modules.
 */
@Module(
        includes = {
                PrivetixStatisticsModule.class,
                PrivetixCookieManagerModule.class,
                PrivetixNetModule.class
        }
)
public class PrivetixGlobalModule {
}
