package com.privetix.paidashicore.infrastructure.common;

import com.privetix.paidashicore.recording.ApplicationState;

/**
 * The root recorder session of ApplicationState under the names the first core API used:
 * isAuth is a started recorder, isRooting a start in progress, and the failure checks are the
 * start results -4 (no internet for the automatic root), -5 (timeout), -6 (no root solution) and
 * -2 (authorisation refused).
 */
public class RootManager extends ApplicationState {

    public RootManager() {
    }

    public boolean isAuth() {
        return isSuccess();
    }

    public boolean isRooting() {
        return isStarting();
    }

    public void startRecorderProcess() {
        startRecorder();
    }

    public boolean isFailByAutoRootNoInternet() {
        return isResultCodeMinus4();
    }

    public boolean isFailByAutoRootTimeout() {
        return isResultCodeMinus5();
    }

    public boolean isFaildByAutoRootNoSolution() {
        return isResultCodeMinus6();
    }

    public boolean isRefused() {
        return isResultCodeMinus2();
    }
}
