/*
 * Declares the global component in PrivetixGlobalScope. It depends on a NetComponent, inherits
 * every NetComponent accessor and adds a cookie manager accessor.
 */
package com.privetix.system.component;

import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.module.PrivetixGlobalModule;
import com.privetix.system.module.PrivetixGlobalScope;

import dagger.Component;

@PrivetixGlobalScope
@Component(dependencies = NetComponent.class, modules = {PrivetixGlobalModule.class})
public interface PrivetixGlobalComponent extends NetComponent {

    ICookieManager getCookieManager();
}
