/*
 * Mutable holder for one int mode; the no-argument constructor leaves it at 0, which equals
 * MODE_NONE.
 */
package com.privetix.paidashi.application.event;

/**
 * 标识状态的对象。大部分的控制按钮有2中状态，激活与不激活。此对象是用作存储这种状态 <br>
 * #StatusHolder
 */
public class ModeHolder {

    public static int MODE_NONE = 0;
    public static int MODE_ACTIVE = 1;

    public int mode;

    public ModeHolder() {

    }

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
