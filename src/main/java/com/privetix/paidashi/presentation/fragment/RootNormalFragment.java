package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.presentation.component.RootCloseView;
import com.privetix.paidashicore.PaidashiManager;

import javax.inject.Inject;

/**
 * The root authorisation page that RootActivity shows. "Start" accepts it (onAgree); "request"
 * asks for root automatically behind a progress popup; closing the page checks root again and
 * reports the agreement as given when root is there, refused otherwise. Coming back to the page
 * after a request checks root once more.
 */
public class RootNormalFragment extends InjectingFragment {

    /**
     * Told whether the user went on with root (onAgree) or left without it (onDisagree).
     */
    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    @Inject
    DialogBuilder dialogBuilder;
    @Inject
    SettingsStore data;
    @Inject
    RootToolManager presenter;
    @Inject
    RootDownloader repository;

    AgreementListener rootListener;
    final PaidashiManager rootHelper = PaidashiManager.getInstance();
    /**
     * Set by a root request, so the next check (on resume) reports its outcome.
     */
    boolean authPending;
    boolean checking;
    boolean requesting;
    CustomDialog progressDialog;
    private int state;

    public void setListener(AgreementListener listener) {
        this.rootListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout(R.layout.fragment_root_normal, inflater, container, savedInstanceState);
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        view.findViewById(R.id.btn_root_start).setOnClickListener(new RootNormalStartClickListener(this));
        view.findViewById(R.id.btn_root_request).setOnClickListener(new RootNormalRequestClickListener(this));
        ((RootCloseView) view.findViewById(R.id.root_close)).setOnCloseListener(new RootCloseListener(this));
    }

    @Override
    public void inject(Object object) {
        fragmentComponent.inject(this);
        super.inject(object);
    }

    @Override
    public void onResume() {
        super.onResume();
        ThreadUtils.runOnBackgroundThread(new AuthCheckRunnable(this));
    }

    final void onStartClick() {
        if (rootListener != null) {
            rootListener.onAgree();
        }
    }

    /**
     * The root tooling is ready: check root now.
     */
    final void onRootReady() {
        authPending = true;
        ThreadUtils.runOnBackgroundThread(new AuthCheckRunnable(this));
    }

    /**
     * 1 shows the "authorising" popup, any other value closes it. May be called from any thread.
     */
    final void setState(int state) {
        this.state = state;
        if (state == 1) {
            ThreadUtils.runOnUiThread(new RootNormalProgressRunnable(this));
        } else {
            ThreadUtils.runOnUiThread(new RootNormalDismissRunnable(this));
        }
    }

    final void showLoading() {
        setState(1);
    }

    final void hideLoading() {
        setState(0);
    }
}
