/*
 * Dagger module with no bindings of its own that bundles six modules so a component includes them
 * in one entry. TestGlobalModule lists the same NetModule and SmartpixelConfigerModule but Test
 * variants of the other four.
 */
package com.privetix.system.module;

import com.privetix.framework.module.NetModule;
import com.privetix.system.api.module.GoplayLoginAction3rdModule;
import com.privetix.system.api.module.GoplayLoginActionModule;
import com.privetix.system.api.module.GoplayShareActionModule;
import com.privetix.system.beans.configer.module.SmartpixelConfigerModule;
import com.privetix.system.beans.taskConfig.module.TaskConfigModule;

import dagger.Module;

@Module(
        includes = {
                NetModule.class,
                SmartpixelConfigerModule.class,
                GoplayLoginActionModule.class,
                GoplayLoginAction3rdModule.class,
                GoplayShareActionModule.class,
                TaskConfigModule.class
        }
)
public class GoplayGlobalModule {
}
