package com.privetix.system.di;

import com.privetix.framework.di.CoreModule;
import com.privetix.system.api.modules.ApiServiceModule;
import com.privetix.system.modules.BaseBeanModule;
import com.privetix.system.modules.ScopedShareTaskModule;
import com.privetix.system.beans.share.module.SmartPixelModule;
import com.privetix.system.beans.taskqueue.di2.MainTaskQueueModule;

import dagger.Module;

/**
 * 程序模块
 */
@Module(includes = {
        CoreModule.class,
        SmartPixelModule.class,
        ApiServiceModule.class,
        BaseBeanModule.class,
        ScopedShareTaskModule.class,
        MainTaskQueueModule.class,
})
public class AppModule {
}
