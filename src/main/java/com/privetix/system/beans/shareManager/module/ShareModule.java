/*
 * Empty Dagger module that contributes no bindings.
 */
package com.privetix.system.beans.shareManager.module;

import dagger.Module;

@Module
public class ShareModule {
}
