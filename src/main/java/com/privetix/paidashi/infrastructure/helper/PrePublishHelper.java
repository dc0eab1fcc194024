/*
 * Runs the pre-publish step for one video work and tells a callback when the work may be
 * published. prePublish posts a WorkEvent command on the Bus, marks the source choice as made,
 * then calls checkCanPublish; the command's response calls checkCanPublish again. Publishing goes
 * ahead only once both isConfirmSourceHandle and isPrePublished are true, so whichever of the two
 * arrives second fires onPubishing. Until the response arrives a progress popup is shown, and
 * hiding it cancels the pending request. A failed response sets isError, which makes every later
 * check return at once.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

import com.privetix.framework.mvc.Bus;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.ICommandResponseListener;
import com.privetix.framework.mvc.core.Response;
import com.privetix.framework.tools.popview.PopView;
import com.privetix.framework.tools.popview.interf.IOnHidenListener;
import com.privetix.framework.utils.PrivetixDataFormatUtil;
import com.privetix.framework.utils.StringUtil;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.presentation.dialog.IDialogCallBack;
import com.privetix.paidashicore.domain.table.VideoWork;

import javax.inject.Inject;

import dagger.Module;

public class PrePublishHelper {
    /**
     * Filled by the component injection in the constructor; it must stay non-private so the
     * members injector can assign it.
     */
    @Inject
    AppData appData;
    private Activity activity;
    private VideoWork work;
    private boolean isConfirmSourceHandle;
    private boolean isPrePublished;
    private boolean isError;
    private String errorMsg;

    private boolean isWifiConfirm;
    private IPrePublishCallBack mPrePublishCallBack;
    private PopView progressPopview;

    /**
     * Set by prePublish, then cancelled and cleared by the progress popup's hide listener.
     */
    private AbsRequest requestEvent;

    public PrePublishHelper(Activity activity, VideoWork work) {
        this.activity = activity;
        this.work = work;
        AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    }

    /**
     * Returns the posted request so the caller can cancel it. The source is always kept on this
     * path, and because it sets isConfirmSourceHandle itself, only the pre-publish response is
     * still awaited.
     */
    public AbsRequest prePublish() {
        requestEvent = doPrePublish();
        work.setDeleteSource(false);
        isConfirmSourceHandle = true;
        checkCanPublish();
        return requestEvent;
    }

    /**
     * On success it records isPrePublished and rechecks; on failure it turns the response Bundle
     * into a message for onError. A status that is neither success nor fail does nothing.
     */
    private AbsRequest doPrePublish() {
        AbsRequest requestEvent = new WorkEvent("WorkEvent_prePublish", work);

        Bus.postCommandEvent(requestEvent, new ICommandResponseListener() {
            @Override
            public void onCommandResponse(Response pResponse) {
                if (pResponse.getStatus().isSuccess()) {
                    closeProgressPopview();
                    // Set after the popup is closed, so if hiding runs the hide listener, that
                    // listener's reset of this flag cannot undo the success.
                    isPrePublished = true;
                    checkCanPublish();
                } else if (pResponse.getStatus().isFail()) {
                    closeProgressPopview();
                    String msg = PrivetixDataFormatUtil.getErrorMessage(activity, (Bundle) pResponse.getData());
                    onError(msg);
                }
            }
        });
        return requestEvent;
    }

    /**
     * True while property "1" is empty or null; checkCanPublish writes "1" to it once publishing
     * starts, so this is false from then on.
     */
    private boolean isfirstTimeUpload() {
        String isfirstUploadProp = appData.getProperty("1");
        return StringUtil.isEmptyOrNull(isfirstUploadProp);
    }

    /**
     * The message is kept in errorMsg even when no callback is set yet, and isError stays true for
     * the rest of this helper's life.
     */
    private void onError(String msg) {
        this.errorMsg = msg;
        this.isError = true;
        if (mPrePublishCallBack != null) {
            mPrePublishCallBack.onError(this.errorMsg);
        }
    }

    private void closeProgressPopview() {
        if (progressPopview != null) {
            progressPopview.hide();
            progressPopview = null;
        }
    }

    /**
     * Both flags true: notify the callback and mark the first-upload property. Source handled but
     * not yet pre-published: show a wait popup until the response arrives.
     */
    private void checkCanPublish() {
        if (isError) {
            return;
        } else {
            if (isConfirmSourceHandle && isPrePublished) {
                if (mPrePublishCallBack != null) {
                    mPrePublishCallBack.onPubishing();
                }
                appData.setProperty("1", "1");
            } else if (isConfirmSourceHandle && !isPrePublished) {
                progressPopview = PopupHelper.popupProgress(activity, getString(R.string.please_waiting), true,
                        false, new IOnHidenListener() {
                            @Override
                            public void onHiden() {
                                // When the popup is hidden, the outstanding request is cancelled
                                // and dropped, and the helper goes back to waiting for
                                // pre-publish.
                                if (requestEvent != null) {
                                    requestEvent.cancel();
                                    requestEvent = null;
                                }
                                PrePublishHelper.this.isPrePublished = false;
                            }
                        });
            }
        }
    }

    /**
     * Decides whether the work's source is deleted. A stored type of 1, or no remembered choice,
     * asks the user; otherwise type 2 deletes, type 3 keeps, and any other value leaves the flag
     * unchanged. Every path ends by marking the choice made and rechecking.
     */
    private void checkAndSetDeleteVideoSource() {
        int handle = appData.getVideoSourceType();
        boolean isRememberFlag;
        isRememberFlag = appData.getRememberShowVideoSourceType();
        if (handle == 1 || !isRememberFlag) {
            String confirmMsg = getString(R.string.confirm_delete_video_message);
            String[] names = {getString(R.string.setting_video_source_keep),
                    getString(R.string.setting_video_source_delete)};
            String checkText = getString(R.string.confirm_delete_video_check);
            PopupHelper.popupConfirmWithCheck(activity, confirmMsg, names, checkText, isRememberFlag, Gravity.CENTER,
                    false, false, new IDialogCallBack() {
                        @Override
                        public boolean onConfirm(boolean isdontShowAgain) {
                            work.setDeleteSource(false);
                            isConfirmSourceHandle = true;
                            appData.setRememberVideoSourceType(isdontShowAgain);
                            if (isdontShowAgain)
                                appData.setVideoSourceType(3);
                            checkCanPublish();
                            return false;
                        }

                        @Override
                        public boolean onCancel(boolean isdontShowAgain) {
                            // Cancel deletes the source; a ticked check box stores type 2.
                            work.setDeleteSource(true);
                            isConfirmSourceHandle = true;
                            appData.setRememberVideoSourceType(isdontShowAgain);
                            if (isdontShowAgain)
                                appData.setVideoSourceType(2);
                            checkCanPublish();
                            return false;
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
        } else {
            if (handle == 2) {
                work.setDeleteSource(true);
            } else if (handle == 3) {
                work.setDeleteSource(false);
            }
            isConfirmSourceHandle = true;
            checkCanPublish();
        }

    }

    private String getString(int resid) {
        return activity.getString(resid);
    }

    /**
     * Set this before prePublish; events that arrive while it is null are not replayed, though the
     * error text stays in errorMsg.
     */
    public void setPrePublishCallBack(IPrePublishCallBack pPrePublishCallBack) {
        this.mPrePublishCallBack = pPrePublishCallBack;
    }

    @Module
    static class MyModule {
    }


    /**
     * onPubishing fires once both flags are set; onError receives the message built from a failed
     * response.
     */
    public interface IPrePublishCallBack {
        public void onPubishing();

        public void onError(String error);
    }
}
