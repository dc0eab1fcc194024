/*
 * Plain mutable holder for one item's title, visibility, lock state, order, offset and size.
 */
package com.privetix.paidashicore.bean;

public class ItemConfig {
	public String title;			// 标题
	public boolean visible;			// 是否可见
	public boolean locked;			// 是否锁定
	public int index;				// 当前排序
	public int offsetX;
	public int width;
	public int height;
}
