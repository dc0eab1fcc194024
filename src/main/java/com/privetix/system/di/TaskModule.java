package com.privetix.system.di;

import com.privetix.system.modules.AltLinkModule;
import com.privetix.system.modules.LinkModule;
import com.privetix.system.modules.ShareTaskModule;
import com.privetix.system.beans.share.module.SmartPixelModule;
import com.privetix.system.beans.taskqueue.di2.TestTaskQueueModule;

import dagger.Module;

/**
 * 任务模块
 */
@Module(includes = {
        com.privetix.framework.di.FrameworkModule.class,
        SmartPixelModule.class,
        AltLinkModule.class,
        LinkModule.class,
        ShareTaskModule.class,
        TestTaskQueueModule.class,
})
public class TaskModule {
}
