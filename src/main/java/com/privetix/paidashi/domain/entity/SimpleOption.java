/*
 * Fixed name and value pair for Option, set once in the constructor; setFlag ignores its argument.
 */
package com.privetix.paidashi.domain.entity;

public class SimpleOption implements Option{
	
	String name;
	String value;
	
	public SimpleOption(String name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	@Override
	public void setFlag(int flag) {

	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValue() {
		return value;
	}

}
