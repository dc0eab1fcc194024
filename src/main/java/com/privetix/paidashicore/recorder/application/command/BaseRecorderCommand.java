/*
 * Decides whether screen recording may start, checking in turn external storage, the media
 * library's server and codec state, an active session and root authorization. Each failure is
 * logged and missing storage is also shown as a toast, while authorization failures are posted as
 * RootEvents on the MVC event bus. canRecord reads the injected authorizer and packageContext, so
 * members injection must run before it is called; onStart and execute are empty hooks.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.SdCardUtil;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.media.MediaLibrary;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.application.base.BasePage;
import com.privetix.paidashicore.recorder.lollipop.RecordLogger;
import com.privetix.paidashicore.recording.ApplicationState;

import javax.inject.Inject;

public class BaseRecorderCommand extends BasePage {
    private static final String TAG = "BaseRecorderCommand";
    @Inject
    ApplicationState authorizer;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context applicationContext;
    boolean recording = false;

    public BaseRecorderCommand() {
    }

    @Override
    public void onStart() {}

    @Override
    protected void execute() {}

    /**
     * The checks run in a fixed order and the first matching branch decides. Unmounted storage
     * gives false with a toast; a running media server plus hardware codecs gives true without any
     * authorization check; an active session gives false.
     */
    protected boolean canRecord() {
        boolean canRecord = false;
        if(!SdCardUtil.isExternalStorageMounted()) {
            RecordLogger.logError("BaseRecorderCommand", "SD卡不存在");
            ToastUtil.showSuperToastAlt(this.packageContext, "SD not exists");
        } else if(MediaLibrary.getInstance().isServerRunning() && MediaEnvironment.hasHardwareCodecs()) {
            canRecord = true;
        } else if(PaidashiManager.getInstance().isSessionActive()) {
            RecordLogger.logError("BaseRecorderCommand", "paidashi is rooting");
        } else {
            // On the framebuffer path startRecording is called before authorization is checked, so
            // it runs even when this method then returns false after posting rootAuthAppEvent.
            if(MediaLibrary.getInstance().canCaptureFramebuffer()) {
                PaidashiManager.getInstance().startRecording();
                if(!authorizer.isSuccess()) {
                    RootEvent rootType = new RootEvent("rootAuthAppEvent");
                    MvcEventBus.post(rootType);
                    RecordLogger.logError("BaseRecorderCommand", "isRooted , not auth for record screen");
                    return canRecord;
                }
            } else if(!authorizer.isSuccess()) {
                RootEvent rootType1 = new RootEvent("rootAuthNormalEvent");
                MvcEventBus.post(rootType1);
                RecordLogger.logError("BaseRecorderCommand", "not isRooted , not auth for record screen");
                return canRecord;
            }

            // Reaching this line needs isSuccess() to have returned true above, so the else branch
            // is taken only if there are no hardware codecs and isSuccess() returns false on this
            // second call.
            if(MediaEnvironment.hasHardwareCodecs() || authorizer.isSuccess()) {
                canRecord = true;
            } else {
                RootEvent rootType2 = new RootEvent("rootAuthNormalEvent");
                MvcEventBus.post(rootType2);
                RecordLogger.logError("BaseRecorderCommand", "isColorFormatChecked failed and isAuth failed");
            }
        }

        return canRecord;
    }
}
