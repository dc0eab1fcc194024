package com.privetix.system.di;

import com.privetix.framework.beans.dialog.module.DialogModule;

import dagger.Module;

/**
 * 框架模块
 */
@Module(includes = {
        DialogModule.class,
})
public class FrameworkModule {
}
