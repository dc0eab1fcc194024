/*
 * Base fragment that gives subclasses a two-step view setup, layout inflation that follows the
 * host environment, one loading dialog and cancellation of pending requests. After onViewCreated,
 * onInjectView runs and then afterInjectView, so subclasses look up views first and use them
 * second. showLoading records the request it guards, and cancelRequests later cancels that request
 * and pauses the HTTP handle, then clears both.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.addonsdk.api.AbsAddonFragment;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.ViewInjectionCallback;

public class BaseFragment extends AbsAddonFragment implements ViewInjectionCallback {
    protected AbsRequest request;
    protected RequestHandle httpRequest;
    private CustomDialog loadingDialog;

    protected View inflateLayout(int layoutResource, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (HostEnvironment.isAttached()) {
            // When attached to a host, inflates with an inflater cloned on the host's package
            // context, so layout resources resolve there rather than through the caller's
            // inflater; attachToRoot is false in both branches.
            return android.view.LayoutInflater.from(HostEnvironment.getPackageContext()).cloneInContext(HostEnvironment.getPackageContext()).inflate(layoutResource, container, false);
        } else {
            return inflater.inflate(layoutResource, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onInjectView(view);
        this.afterInjectView(view);
    }

    @Override
    public void onInjectView(View view) {
    }

    @Override
    public void afterInjectView(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showLoading(AbsRequest request) {
        this.request = request;
        // A dialog still showing is reused, so repeated calls do not stack popups; the stored
        // request is replaced either way.
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.loadingDialog = DialogUtils.showPopup(this.getActivity(), R.string.please_waiting, true, false, new BaseFragmentCallback(this));
        }

    }

    public void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            // Cleared so the next showLoading builds a new dialog.
            this.loadingDialog = null;
        }

    }

    protected void cancelRequests() {
        if (this.request != null) {
            this.request.cancel();
            this.request = null;
        }

        if (this.httpRequest != null) {
            // The HTTP handle is paused, not cancelled; dropping the reference makes a second call
            // do nothing.
            this.httpRequest.setPaused(true);
            this.httpRequest = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
