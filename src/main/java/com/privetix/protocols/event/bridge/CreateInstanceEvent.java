package com.privetix.protocols.event.bridge;

import com.privetix.protocols.event.BusEvent;

/**
 * 请求宿主创建className类的实例；parameter可为null，表示使用无参构造。
 */
public class CreateInstanceEvent extends BusEvent {

	private String className;

	private String parameter;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
