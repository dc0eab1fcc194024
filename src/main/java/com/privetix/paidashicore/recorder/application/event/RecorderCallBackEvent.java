/*
 * Callback event sent from the recorder. It carries a type string plus a value, a recorder id, a
 * status and optional data, and each field is set only by the constructors that take it.
 * RecorderController reads the status and recorderId for status changes, the value for time
 * changes and save results, and a Bundle in data for a saved video.
 */
package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.BaseRequest;
import com.privetix.protocol.paidashi.data.RecorderStatus;

public class RecorderCallBackEvent extends BaseRequest {

    public static final String STATUS_CHANGE_TYPE = "RecorderCallBackEvent_statuChange";//录屏状态变化
    public static final String VIDEO_SAVE_SUCCESS_TYPE = "RecorderCallBackEvent_onVideoSaveSuccess";//视频文件保存成功
    public static final String VIDEO_SAVE_FAIL_TYPE = "RecorderCallBackEvent_onVideoSaveFail";//视频文件保存失败
    public static final String TIME_CHANGE_TYPE = "RecorderCallBackEvent_timeChange";//录屏时间变化


    private int value;
    private int recorderId;
    private RecorderStatus status;

    public RecorderCallBackEvent(String type, int value) {
        super(type);
        this.value = value;
    }

    public RecorderCallBackEvent(String type, Object data, int value) {
        super(type, data);
        this.value = value;
    }

    /**
     * When the second argument is an int, this overload wins over (type, data, value). So new
     * RecorderCallBackEvent(T, 3, 5) sets recorderId to 3 and leaves data unset. To send a number
     * as data, cast it to Object.
     */
    public RecorderCallBackEvent(String type, int recorderId, int value) {
        super(type);
        this.recorderId = recorderId;
        this.value = value;
    }

    /**
     * A literal null as the second argument picks this overload rather than the Object one,
     * because RecorderStatus is the more specific type.
     */
    public RecorderCallBackEvent(String type, RecorderStatus status, int value) {
        super(type);
        this.status = status;
        this.value = value;
    }

    public RecorderCallBackEvent(String type, int recorderId, RecorderStatus status, int value) {
        // Passes data as null.
        this(type, recorderId, status, null, value);
    }

    public RecorderCallBackEvent(String type, int recorderId, RecorderStatus status, Object data, int value) {
        super(type, data);
        this.recorderId = recorderId;
        this.status = status;
        this.value = value;
    }

    public int getRecorderId() {
        return recorderId;
    }

    public void setRecorderId(int recorderId) {
        this.recorderId = recorderId;
    }

    public RecorderStatus getStatus() {
        return status;
    }

    public void setStatus(RecorderStatus status) {
        this.status = status;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
