package com.privetix.paidashi.presentation.service;

/**
 * Base of the services whose members are filled when they are created: onCreate hands the
 * service to inject, which subclasses with injected fields override.
 */
public abstract class InjectingService extends BaseService {

    @Override
    public void onCreate() {
        super.onCreate();
        inject(this);
    }

    public void inject(Object target) {
    }
}
