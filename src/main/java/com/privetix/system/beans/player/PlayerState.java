package com.privetix.system.beans.player;

/**
 * IDLE  空闲
 * READY 就绪
 * CONNECTING 连接中
 * BUFFERING 缓冲中
 * PLAY  播放中
 * PAUSE 已暂停
 * STOP  已停止
 */
public enum PlayerState {
    /**
     * Any state may follow any other, because setState applies no transition checks.
     */
    IDLE, READY, CONNECTING, BUFFERING, PLAY, PAUSE, STOP
}
