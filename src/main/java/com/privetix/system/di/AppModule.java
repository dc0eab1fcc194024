package com.privetix.system.di;

import com.privetix.system.modules.ServiceModule;
import com.privetix.system.modules.BaseBeanModule;
import com.privetix.system.modules.ScopedShareTaskModule;
import com.privetix.system.beans.share.module.SmartPixelModule;
import com.privetix.system.beans.taskqueue.di2.GoplayTaskQueueModule;

import dagger.Module;

/**
 * 程序模块
 */
@Module(includes = {
        com.privetix.framework.di.FrameworkModule.class,
        SmartPixelModule.class,
        ServiceModule.class,
        BaseBeanModule.class,
        ScopedShareTaskModule.class,
        GoplayTaskQueueModule.class,
})
public class AppModule {
}
