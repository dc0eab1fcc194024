/*
 * Runs a pre-publish check for one video work and tells a listener when publishing may go ahead or
 * why it failed. publish posts a WorkEvent and sets requested, and tryPublish then shows a
 * cancelable wait dialog. When the event succeeds, the callback sets publishing and calls
 * tryPublish again, which fires onReady and stores a setting. A failure records the message and
 * blocks every later tryPublish. The SettingsStore is injected in the constructor, so it is ready
 * before any other call.
 */
package com.privetix.paidashi.common.stats;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.tools.dialog.api.DialogCancelCallback;
import com.privetix.framework.utils.ErrorBuilder;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashicore.domain.table.VideoWork;

import javax.inject.Inject;

import dagger.Module;

public class PublishController {

    public interface PublishListener {
        void onReady();

        void onError(String message);
    }

    @Module
    static class PublishModule {

    }

    @Inject
    SettingsStore domain;

    Activity activity;
    VideoWork work;

    /**
     * Set once the pre-publish request succeeds; cleared if the user cancels the wait dialog.
     */
    boolean publishing;
    /**
     * Set when publishing is asked for; tryPublish does nothing while it is false.
     */
    boolean requested;
    /**
     * Once true, tryPublish returns at once, so a failed request cannot later report ready.
     */
    private boolean errored;

    private PublishListener listener;

    private String message;

    private CustomDialog progressDialog;

    /**
     * The pending pre-publish event, kept so that cancelling the wait dialog can cancel it.
     */
    AbsRequest request;


    public PublishController(Activity activity, VideoWork work) {
        this.activity = activity;
        this.work = work;
        PaidashiApp.getInstance().getSdk().inject(this);
    }

    public AbsRequest publish() {
        // The event is sent before requested is set; the wait dialog appears in the tryPublish
        // call below, and the response callback later dismisses it.
        request = createPrePublishRequest();
        this.work.setSourceFlag(false);
        requested = true;
        tryPublish();
        return request;
    }


    private AbsRequest createPrePublishRequest() {

        WorkEvent event = new WorkEvent("WorkEvent_prePublish", work);
        MvcEventBus.execute(event, new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                if (response.getState().isSuccess()) {
                    // Dismissed before tryPublish so the wait dialog is already closed when the
                    // listener hears onReady.
                    dismissDialog();
                    publishing = true;
                    tryPublish();
                } else if (response.getState().isFailed()) {
                    dismissDialog();
                    String text
                            = ErrorBuilder.build(activity, (Bundle) response.getResult());
                    notifyError(text);
                }
            }
        });

        return event;

    }


    private boolean isConfirmed() {
        return StringUtils.isNotEmpty(domain.getString("1"));
    }

    private void notifyError(String message) {
        this.message = message;
        this.errored = true;
        if (listener != null) {
            listener.onError(message);
        }
    }

    final void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    final void tryPublish() {

        if (errored) {
            return;
        }

        if (requested && publishing) {
            if (listener != null) {
                listener.onReady();
            }
            // Stores "1" under key "1", so isConfirmed reports true from now on.
            domain.putString("1", "1");
        } else if (requested && !publishing) {
            progressDialog = DialogUtils.showPopup(activity,
                    getString(R.string.please_waiting),
                    true,
                    false,
                    new DialogCancelCallback() {
                        @Override
                        public void onCancel() {
                            // Cancelling drops the request and resets publishing; requested stays
                            // true.
                            if(request!=null){
                                request.cancel();
                                request = null;
                            }
                            publishing = false;
                        }
                    });
        }
    }

    private void confirmDeleteSource() {
        //如果是2 3，直接publish； 如果是1 或者 每次询问，显示dialog；
        int type = domain.getVideoSourceType();
        boolean rememberChoice = domain.isRememberVideoSourceType();
        // Type 1, or no remembered choice, asks the user each time with a keep/delete dialog.
        // Otherwise the stored type decides: 2 sets the source flag, 3 clears it, and any other
        // value leaves it unchanged.
        if (type == 1 || !rememberChoice) {
            String[] choices = {
                    getString(R.string.setting_video_source_keep),
                    getString(R.string.setting_video_source_delete)};
            String title = getString(R.string.confirm_delete_video_message);
            String check = getString(R.string.confirm_delete_video_check);
            DialogUtils.showCheckboxDialog(activity, title, choices, check, rememberChoice,
                    Gravity.CENTER, false, false, new RecorderBarCallback(this));
        } else {
            if (type == 2) {
                work.setSourceFlag(true);
            } else if (type == 3) {
                work.setSourceFlag(false);
            }
            requested = true;
            tryPublish();
        }
    }

    private String getString(int id) {
        return activity.getString(id);
    }

    public void setListener(PublishListener listener) {
        this.listener = listener;
    }
}
