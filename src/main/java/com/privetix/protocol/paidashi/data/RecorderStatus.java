package com.privetix.protocol.paidashi.data;

/**
 *  类描述：录屏状态
 */
public enum RecorderStatus {
    /**
     * ordinal() and values() follow this declared order, so reordering changes them.
     */
    IDLE,//空闲
    RECORDING,//录制中
    PAUSED, //暂停
    STOPED, //已停止
    CANCEL //取消录制
}
