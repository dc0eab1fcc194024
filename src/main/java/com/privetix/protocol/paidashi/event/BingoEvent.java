/*
 * A BusEvent subclass for reporting failures: its string constants name kinds such as server
 * connection, upload, thumbnail and video failures and native log output. It adds no fields; the
 * type and detail map pass straight to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

import java.util.Map;

/**
 * Bingo事件
 */
public class BingoEvent extends BusEvent {

    /**
     * 前置循环，连接aipai服务器失败（包含阻塞，异常，errCode非0等情况）
     */
    public final static String TYPE_PRECONNECT_PRIVETIX_FAIL = "pre_connect_privetix_fail";

    /**
     * 上传完成，发布时，连接aipai服务器失败（包含阻塞，异常，errCode非0等情况）
     */
    public static final String TYPE_ACKNOW_PRIVETIX_FAIL = "upload_finish_connect_privetix_fail";

    /**
     * 下载头像失败
     */
    public static final String TYPE_DOWNLOAD_HEAD_FAIL = "download_head_fail";

    /**
     * 生成视频失败：视频不存在
     */
    public static final String TYPE_LOCAL_WORK_DONT_EXIST = "local_work_dont_exist";

    /**
     * 生成缩略图失败
     */
    public final static String TYPE_MAKE_THUMB_FAIL = "make_thumb_fail";

    /**
     * 生成视频失败
     */
    public static final String TYPE_MAKE_VIDEO_FAIL = "make_video_fail";

    /**
     * 网络连接发生变化的错误
     */
    public static final String TYPE_NETWORK_CHANGE = "network_change";

    /**
     * 七牛实际上传视频切片失败（包含阻塞，异常，errCode非0等情况）
     */
    public static final String TYPE_QINIU_VIDEO_FAIL = "upload_video_to_qiniu_fail";

    /**
     * 七牛实际上传locations切片失败（包含阻塞，异常，errCode非0等情况）
     */
    public static final String TYPE_QINIU_ZIP_FAIL = "upload_zip_to_qiniu_fail";

    /**
     * C++代码与Java代码交互, C++通知Java的打印错误日志信息
     * 错误类型:native_log
     */
    public static final String TYPE_NATIVE_LOG = "native_log";

    /**
     * Leaves type and data to whatever the BusEvent no-argument constructor sets.
     */
    public BingoEvent() {
    }

    /**
     * Any string is accepted as the type, so nothing checks that it is one of the constants above;
     * the data map is passed on as given.
     */
    public BingoEvent(String type, Map<String, Object> data) {
        super(type, data);
    }
}
