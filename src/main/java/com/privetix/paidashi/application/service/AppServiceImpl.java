/*
 * Implements AppService by keeping the Application as its Context and showing a fixed toast text
 * through ToastUtil.
 */
package com.privetix.paidashi.application.service;

import android.app.Application;
import android.content.Context;

import com.privetix.framework.support.ToastUtil;

import javax.inject.Inject;

public class AppServiceImpl implements AppService {
    private Context context;

    @Inject
    public AppServiceImpl(Application application) {
        this.context = application;
    }

    @Override
    public void showToast() {
        ToastUtil.showToast(this.context, "hi");
    }
}
