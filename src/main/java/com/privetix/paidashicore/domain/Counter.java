package com.privetix.paidashicore.domain;

/**
 * 
 * Counter是一个用于统计的基本结构记录
 */
public class Counter {

	/** 查询语句总体计数 */
	public int count = 0;
	/** 查询语句的偏移 */
	public int offset = 0;
	/**
	 * 查询语句的限制
	 */
	public int limit = 0;

}
