/*
 * Empty Dagger module whose only effect is bringing NetModule's bindings into any component that
 * includes it.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.framework.module.NetModule;

@dagger.Module(includes = NetModule.class)
public class AbsShareTaskModule {
}
