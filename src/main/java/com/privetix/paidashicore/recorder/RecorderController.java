/*
 * Screen-recording front end built on the event bus. Start, pause, resume and stop each post a
 * RecorderEvent with value 0 for a background thread. RecorderCallBackEvents come back through
 * onEventMainThread, which keeps the latest status and passes each known type to the single
 * listener. Only startRecording checks free memory; the other three post their event every time.
 * The constructor registers this object with the bus, so unregister must be called when the
 * controller is dropped.
 */
package com.privetix.paidashicore.recorder;

import android.content.Context;
import android.os.Bundle;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.MemoryUtil;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.protocol.paidashi.data.RecorderStatus;

/**
 * 录制器控制层
 */

public class RecorderController {
    private Context context;
    private RecorderListener listener;
    /**
     * The last status from a status-change event; it is null until the first such event arrives.
     */
    private RecorderStatus status;

    public RecorderController(Context context) {
        this.context = context;
        MvcEventBus.register(this);
    }

    /**
     * 开始录屏
     */
    public boolean startRecording() {
        // Returns false only when free memory is below the threshold. True means the start request
        // was queued; the real outcome arrives later as status callbacks.
        boolean result = true;
        if (MemoryUtil.hasEnoughMemory(100)) {//内存够100M
            MvcEventBus.execute(new RecorderEvent(RecorderEvent.START_TYPE, 0), null, ThreadMode.backgroundThrad);//在后台执行录屏
        } else {//内存不足
            result = false;
            ToastUtil.showSuperToastAlt(context, "内存不足100M");

        }

        return result;
    }

    /**
     * 暂停录制
     */
    public void pauseRecording() {
        MvcEventBus.execute(new RecorderEvent(RecorderEvent.PAUSE_TYPE, 0), null, ThreadMode.backgroundThrad);
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        MvcEventBus.execute(new RecorderEvent(RecorderEvent.STOP_TYPE, 0), null, ThreadMode.backgroundThrad);
    }

    /**
     * 继续录制
     */
    public void resumeRecording() {
        MvcEventBus.execute(new RecorderEvent(RecorderEvent.RESUME_TYPE, 0), null, ThreadMode.backgroundThrad);
    }

    /**
     * 监听录制回调事件
     */
    public void onEventMainThread(RecorderCallBackEvent event) {
        if (RecorderCallBackEvent.STATUS_CHANGE_TYPE.equals(event.getType())) {//状态变化
            // Stored before the listener check, so getStatus stays current even when no listener
            // is set.
            status = event.getStatus();//录屏状态
            if (listener != null) {//监听状态变化
                listener.onStatusChange(event.getRecorderId(), event.getStatus(), event.getValue());
            }
        } else if (RecorderCallBackEvent.TIME_CHANGE_TYPE.equals(event.getType())) {//时间变化
            if (listener != null) {//监听时间变化
                listener.onTimeChange(event.getRecorderId(), event.getValue());
            }
        } else if (RecorderCallBackEvent.VIDEO_SAVE_SUCCESS_TYPE.equals(event.getType())) {//录制视频保存成功
            if (listener != null) {//监听录屏文件保存成功
                // The data must be a Bundle with the keys videoPath, thumbPath and duration; a
                // missing string key reads as null and a missing duration as 0.
                Bundle bundle = (Bundle) event.getData();
                // The third argument of onVideoSaved is filled from event.getValue(), not from
                // getRecorderId.
                listener.onVideoSaved(bundle.getString("videoPath"), bundle.getString("thumbPath"), event.getValue(), bundle.getInt("duration"));
            }
        } else if (RecorderCallBackEvent.VIDEO_SAVE_FAIL_TYPE.equals(event.getType())) {//录制视频保存失败
            if (listener != null) {
                listener.onVideoSaveFail(event.getValue());
            }
        }
    }


    public static interface RecorderListener {

        /**
         * 状态变化
         */
        void onStatusChange(int recorderId, RecorderStatus status, int value);

        /**
         * 时间变化
         */
        void onTimeChange(int recorderId, int value);

        /**
         * 录制的视频文件保存成功
         * @param duration 录制时长
         */
        void onVideoSaved(String filedir, String thumb, int recorderId, int duration);

        /**
         * 录制的视频文件保存失败
         */
        void onVideoSaveFail(int value);


    }

    public RecorderStatus getStatus() {
        return status;
    }

    /**
     * 解除注册
     */
    public void unregister() {
        MvcEventBus.unregister(this);
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }
}
