package com.privetix.system.component;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class RequestParamsFactoryProvider implements Factory {
    final ParentComponent component;
    private final SystemComponent systemComponent;
    final ParentComponent.Builder builder;

    RequestParamsFactoryProvider(ParentComponent parentComponent, ParentComponent.Builder builder) {
        this.component = parentComponent;
        this.builder = builder;
        this.systemComponent = builder.systemComponent;
    }

    @Override
    public Object get() {
        return provideRequestParamsFactory();
    }

    /**
     * The account, signed and user-info login injectors share this params factory. A null from the
     * parent throws NullPointerException at first use, not at build().
     */
    public HttpParamsFactory provideRequestParamsFactory() {
        return Preconditions.checkNotNull(systemComponent.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method");
    }
}
