package com.privetix.paidashi.di2;

import java.util.List;

/**
 * One-time setup in a fixed order: the subclass makes the modules it is built from
 * (createItems), is injected (onPrepare), then sets itself up (onFinish). runOnce does this on the
 * first call only.
 */
public abstract class InitTemplate {
    private boolean initialized;

    protected abstract List<Object> createItems();

    protected abstract void onPrepare();

    protected abstract void onFinish();

    protected final synchronized void runOnce() {
        if (!initialized) {
            initialized = true;
            createItems();
            onPrepare();
            onFinish();
        }
    }
}
