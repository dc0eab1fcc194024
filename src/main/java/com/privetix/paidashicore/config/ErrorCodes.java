/*
 * Builds error codes by adding each small number to a base of 100000, exposing codes 1 to 4 as int
 * and the rest as String. getErrorMessage compares a String code against eight of those constants
 * in turn and returns the matching Chinese message, or a generic unknown-error message that embeds
 * the code.
 */
package com.privetix.paidashicore.config;

/**
 * 错误码
 *
 */
public class ErrorCodes {

    /**
     * Both converters add this offset, so every code here has six digits, from 100001 to 100106.
     */
    private final static int ERROR_CODE_BASE = 100000;

    /**
     * Gives the same sum as toCode but as text; for example 13 becomes "100013".
     */
    private final static String toCodeString(int code) {
        return String.valueOf(ERROR_CODE_BASE + code);
    }

    private final static int toCode(int code) {
        return ERROR_CODE_BASE + code;
    }

    /**
     * These four are ints, so getErrorMessage, which takes a String, does not cover them.
     */
    public final static int CODE_1 = toCode(1);

    public final static int CODE_2 = toCode(2);

    public final static int CODE_3 = toCode(3);

    public final static int CODE_4 = toCode(4);

    public final static String CODE_13 = toCodeString(13);

    public final static String CODE_6 = toCodeString(6);

    public final static String CODE_7 = toCodeString(7);

    public final static String VIDEO_PROCESS_ERROR = toCodeString(8);

    public final static String CODE_9 = toCodeString(9);

    public final static String CODE_15 = toCodeString(15);

    public final static String CODE_16 = toCodeString(16);

    public final static String SERVER_ERROR = toCodeString(100);

    public final static String QINIU_SERVER_ERROR = toCodeString(101);

    public final static String LOCAL_WORK_BROKEN = toCodeString(102);

    public final static String WIFI_DISCONNECTED = toCodeString(103);

    public final static String VIDEO_GENERATE_FAILED = toCodeString(18);

    public final static String THUMB_GENERATE_FAILED = toCodeString(5);

    public final static String UPLOAD_SERVER_ERROR = toCodeString(104);

    public final static String RESPONSE_DATA_ERROR = toCodeString(105);

    public final static String DATA_ERROR = toCodeString(106);

    public final static String CODE_11 = toCodeString(11);

    public final static String CODE_10 = toCodeString(10);

    public final static String CODE_12 = toCodeString(12);

    public final static String CODE_17 = toCodeString(17);

    public final static String CODE_14 = toCodeString(14);

    /**
     * Each check calls equals on the constant, so a null code matches nothing and falls through;
     * for example "100101" returns the QINIU_SERVER_ERROR message.
     */
    public final static String getErrorMessage(String code) {
        if (SERVER_ERROR.equals(code)) {
            return "连接服务器异常，请稍后再试";
        }

        if (QINIU_SERVER_ERROR.equals(code)) {
            return "连接七牛服务器异常，请稍后再试";
        }
        if (UPLOAD_SERVER_ERROR.equals(code)) {
            return "上传服务器异常，请稍后再试";
        }
        if (LOCAL_WORK_BROKEN.equals(code)) {
            return "本地作品已损坏，无法上传";
        }

        if (VIDEO_GENERATE_FAILED.equals(code)) {
            return "视频文件生成失败，请稍后再试";
        }

        if (VIDEO_PROCESS_ERROR.equals(code)) {
            return "视频文件处理异常，请稍后再试";
        }

        if (WIFI_DISCONNECTED.equals(code)) {
            return "WiFi已断开，请重连后再试";
        }
        if (THUMB_GENERATE_FAILED.equals(code)) {
            return "生成视频缩略图，请稍后重试";
        }
        // Reached for any other code, including the string form of an int code such as "100001",
        // and for null, which string concatenation renders as "null".
        return "未知异常" + code + ",请稍后重试";
    }

}
