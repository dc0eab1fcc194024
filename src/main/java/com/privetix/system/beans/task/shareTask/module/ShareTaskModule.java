/*
 * Declares no bindings of its own and only pulls in FrameworkModule's bindings.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.framework.di.FrameworkModule;

@dagger.Module(includes = {
    FrameworkModule.class,
})
public class ShareTaskModule {

}
