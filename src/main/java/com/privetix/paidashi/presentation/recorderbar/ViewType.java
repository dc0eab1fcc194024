/*
 * Kinds of recorder bar display plus show, hide and notification requests.
 */
package com.privetix.paidashi.presentation.recorderbar;

public enum  ViewType {
    BIG,// 大工具条
    SMALL, // 小工具条
    NONE,//什么都不显示
    CANCLE_NOTIFICATION,
    SHOW_RECORDER_BAR,
    HIDE_RECORDER_BAR;
}
