/*
 * Dagger module that adds no bindings of its own and only pulls in HttpRequestClientModule.
 */
package com.privetix.framework.module;

import com.privetix.framework.beans.net.module.HttpRequestClientModule;

import dagger.Module;

@Module(
		includes = { HttpRequestClientModule.class }
		)
public class NetModule {
}
