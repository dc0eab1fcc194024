/*
 * Lists command strings for notification actions. The fields are static but not final, so any code
 * can reassign them, and they cannot serve as switch case labels.
 */
package com.privetix.protocol.paidashi.data;

/**
 * 用于存放通知栏操作命令
 */
public class NotificationCommandCode {
    public static String SHAKE = "shake";
    public static String START= "start";
    public static String STOP = "stop";
    public static String RESUME = "resume";
    public static String PAUSE = "pause";
    public static String CANCLE = "cancle";
    public static String RETRY = "retry";
    public static String WORK = "work";
    public static String CAPTURE = "capture";
    public static String OPENPIP = "openpip";
    public static String CLOSEPIP = "closepip";
}
