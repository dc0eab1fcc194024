package com.privetix.paidashi.download;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.domain.SettingsStore;

import javax.inject.Inject;

/**
 * App-wide holder of the root tooling state: the settings store and the application context that
 * the root screens (RootActivity, RootNormalFragment) and RootEventHandler work with.
 */
public class RootToolManager {
    @Inject
    SettingsStore repository;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    public RootToolManager() {
        PaidashiApp.getInstance().getSdk().inject(this);
    }

    /**
     * Told when the root tooling is ready.
     */
    public interface ICallback {
        void onComplete();
    }
}
