/*
 * Plain holder pairing an index with a label; the two-argument constructor leaves tag null.
 */
package com.privetix.paidashicore.bean;

public class ItemInfo{
	// 索引号
	public int index;
	// 当前标签的文字
	public String label;
	public String tag;
	
	public ItemInfo() {
	}

	public ItemInfo(int index, String label) {
		this.index = index;
		this.label = label;
	}
	
	public ItemInfo(int index, String label, String tag) {
		this.index = index;
		this.label = label;
		this.tag = tag ;
	}
}
