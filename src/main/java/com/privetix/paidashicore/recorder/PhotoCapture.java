package com.privetix.paidashicore.recorder;

import android.content.Context;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.MemoryUtil;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;

/**
 * Screenshot manager of the Paidashi API: sends the capture request to CapturePhotoCommand and
 * reports the outcome to one callback. Registers on the bus when built; call clean when done.
 */
public class PhotoCapture {
    private final Context context;
    private CapturePhotoCallBack callBack;

    public interface CapturePhotoCallBack {
        void onBegin();

        void onSuccess(String photoPath);

        void onFail();
    }

    public PhotoCapture(Context context) {
        this.context = context;
        MvcEventBus.register(this);
    }

    /**
     * Returns false, with a toast, when less than 10 MB is free; true means the capture was
     * requested.
     */
    public boolean captrue() {
        if (!MemoryUtil.hasEnoughMemory(10)) {
            ToastUtil.showSuperToastAlt(context, "内存不足10M");
            return false;
        }
        if (callBack != null) {
            callBack.onBegin();
        }
        MvcEventBus.execute(new CapturePhotoEvent(CapturePhotoEvent.CAPTURE_PHOTO_TYPE), null, ThreadMode.backgroundThrad);
        return true;
    }

    public void onEventMainThread(CapturePhotoCallBackEvent event) {
        if (callBack == null) {
            return;
        }
        if (CapturePhotoCallBackEvent.CAPTURE_SUCCESS_TYPE.equals(event.getType())) {
            callBack.onSuccess((String) event.getData());
        } else if (CapturePhotoCallBackEvent.CAPTURE_ERROR_TYPE.equals(event.getType())) {
            callBack.onFail();
        }
    }

    public void setCapturePhotoCallBack(CapturePhotoCallBack callBack) {
        this.callBack = callBack;
    }

    public void clean() {
        MvcEventBus.unregister(this);
    }
}
