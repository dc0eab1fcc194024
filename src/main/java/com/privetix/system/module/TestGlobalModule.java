package com.privetix.system.module;

import com.privetix.framework.module.NetModule;
import com.privetix.system.api.module.TestLoginAction3rdModule;
import com.privetix.system.api.module.TestLoginActionModule;
import com.privetix.system.api.module.TestShareActionModule;
import com.privetix.system.beans.configer.module.SmartpixelConfigerModule;
import com.privetix.system.beans.taskConfig.module.TestTaskConfigModule;

import dagger.Module;

/**
 * Test code
 */

@Module(
        includes = {
                NetModule.class,
                SmartpixelConfigerModule.class,
                TestLoginActionModule.class,
                TestLoginAction3rdModule.class,
                TestShareActionModule.class,
                TestTaskConfigModule.class
        }
)
public class TestGlobalModule {
}
