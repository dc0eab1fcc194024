/*
 * Declares a fragment-scoped Dagger component that depends on SystemComponent and uses
 * AggregateModule; as a SystemComponent subtype it exposes that whole graph plus the storage,
 * share launcher and share info objects.
 */
package com.privetix.system.component;

import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.di.FragmentScope;
import com.privetix.system.api.ShareLauncher;
import com.privetix.system.modules.AggregateModule;

import dagger.Component;

/**
 * 类的功能:注入组件所要实现的接口
 */
@FragmentScope
@Component(dependencies = {SystemComponent.class}, modules = {AggregateModule.class})
public interface AppComponent extends SystemComponent {
     KeyValueStore getStorage();
     ShareLauncher getShareLauncher();
     ShareInfo getShareInfo();
}
