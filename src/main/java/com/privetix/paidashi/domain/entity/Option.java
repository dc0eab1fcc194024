/*
 * Named option with a string value, an int flag setter and four int constants.
 */
package com.privetix.paidashi.domain.entity;

public interface Option {

	int VALUE_ONE = 1;
	int VALUE_TWO = 2;
	int VALUE_THREE = 3;
	int VALUE_FOUR = 4;

	/**
	 * 获取选项名称
	 */
	public String getName();
	
	/**
	 * 获取选项值
	 */
	public String getValue();

	/**
	 * 设置选项标记
	 */
	public void setFlag(int flag);
}
