/*
 * Screenshot front end built on the event bus. The constructor registers this object with the bus.
 * takePhoto first checks free memory and then posts a capture request for a background thread. The
 * matching callback events come back through onEventMainThread, which passes each known type to
 * the one listener. Call unregister when the controller is no longer used, because registration
 * happens in the constructor.
 */
package com.privetix.paidashicore.recorder;

import android.content.Context;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.MemoryUtil;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;

/**
 * 截图控制
 */

public class CapturePhotoController {
    private Context context;
    /**
     * Holds one listener at a time; it is null until setListener is called, and callbacks that
     * arrive while it is null are dropped.
     */
    private CapturePhotoListener listener;

    public CapturePhotoController(Context context) {
        this.context = context;
        MvcEventBus.register(this);//截图事件总线注册
    }

    /**
     * 截图
     */
    public boolean takePhoto() {
        // Returns false only when the memory check fails. True means the request was posted, not
        // that a photo was taken; the outcome arrives later through the listener.
        boolean result = true;
        if (MemoryUtil.hasEnoughMemory(10)) {
            MvcEventBus.execute(new CapturePhotoEvent(CapturePhotoEvent.CAPTURE_PHOTO_TYPE), null, ThreadMode.backgroundThrad);
        } else {
            ToastUtil.showSuperToastAlt(context, "内存不足10M");
            result = false;
        }

        return result;
    }

    /**
     * 监听截图回调事件
     */
    public void onEventMainThread(CapturePhotoCallBackEvent event) {
        // Event types other than the three checked below are ignored.
        if (CapturePhotoCallBackEvent.CAPTURE_DONE_TYPE.equals(event.getType())) {
            if (listener != null) {
                listener.onCaptureDone();
            }
        } else if (CapturePhotoCallBackEvent.CAPTURE_ERROR_TYPE.equals(event.getType())) {
            if (listener != null) {
                listener.onCaptureError();
            }
        } else if (CapturePhotoCallBackEvent.CAPTURE_SUCCESS_TYPE.equals(event.getType())) {
            if (listener != null) {
                // The success event's data is cast to String, so it must carry a String or the
                // cast throws ClassCastException.
                listener.onPhotoSaved((String) event.getData());
            }
        }
    }

    /**
     * 事件取消注册
     */
    public void unregister() {
        MvcEventBus.unregister(this);//截图事件总线取消注册
    }

    public static interface CapturePhotoListener {
        /**
         * 截图错误
         */
        void onCaptureError();

        /**
         * 截图完成
         */
        void onCaptureDone();

        /**
         * 保存图片成功
         */
        void onPhotoSaved(String filedir);
    }

    public void setListener(CapturePhotoListener listener) {
        this.listener = listener;
    }
}
