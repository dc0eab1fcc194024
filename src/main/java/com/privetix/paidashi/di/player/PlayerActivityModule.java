/*
 * Dagger module with no bindings of its own that bundles DialogModule and BaseActivityModule into
 * one include.
 */
package com.privetix.paidashi.di.player;

import com.privetix.framework.beans.dialog.module.DialogModule;
import com.privetix.framework.core.BaseActivityModule;

import dagger.Module;

@Module(includes = {DialogModule.class, BaseActivityModule.class})
public class PlayerActivityModule {

}
