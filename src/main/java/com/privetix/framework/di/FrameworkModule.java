/*
 * Empty Dagger module whose only role is to pull in NetModule's bindings.
 */
package com.privetix.framework.di;

import com.privetix.framework.beans.net.di.NetModule;

import dagger.Module;

@Module(includes = { NetModule.class
})
public class FrameworkModule {

}
