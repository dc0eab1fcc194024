/*
 * Empty Dagger module that declares no bindings.
 */
package com.privetix.system.beans.shareManager.di;

@dagger.Module()
public class ShareModule {

}
