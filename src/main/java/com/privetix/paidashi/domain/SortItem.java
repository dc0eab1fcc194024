/*
 * Pairs one integer id with a display label; the constructor takes the id first, and reserved
 * negative ids mark special cases.
 */
package com.privetix.paidashi.domain;

public class SortItem {
    public String lable;
    public int id;
    public static final int ID_UNDEFINED = -1;//数据未定义时
    /**
     * 游戏界面特殊的ID：-100
     */
    public static final int ID_GAME = -100;
    public SortItem(int id, String lable) {
        this.lable = lable;
        this.id = id;
    }

}
