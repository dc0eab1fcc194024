/*
 * Supplies the netState binding by forwarding getNetState() from the builder's SystemComponent on
 * each get(), without caching the result.
 */
package com.privetix.paidashicore.component;

import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// 从系统组件获取网络状态
class ProvideNetStateFactory implements Factory<RequestStateListener> {
    final AppComponentImpl component;
    final AppComponentImpl.AppComponentBuilder builder;
    private final SystemComponent systemComponent;

    ProvideNetStateFactory(final AppComponentImpl component, final AppComponentImpl.AppComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.systemComponent = this.builder.systemComponent;
    }

    @Override
    public RequestStateListener get() {
        return this.provideNetState();
    }

    public RequestStateListener provideNetState() {
        // A null from the SystemComponent becomes a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(this.systemComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
    }
}
