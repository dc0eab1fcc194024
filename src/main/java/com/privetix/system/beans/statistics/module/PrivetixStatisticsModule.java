package com.privetix.system.beans.statistics.module;

import dagger.Module;

/**
 * Empty Dagger module; it contributes no bindings.
 */
@Module
public class PrivetixStatisticsModule {
}
