package com.privetix.protocols.event;

/**
 * 母包和插件之间通过PrivetixBus传递的事件基类。
 * type tells the events of one class apart, token pairs a request with its answer, and data is
 * the payload. BusEventHelper copies an event into the other side's class loader field by field.
 */
public class BusEvent {

	private String type;

	private String token;

	private Object data;

	public BusEvent() {
	}

	public BusEvent(String type) {
		this.type = type;
	}

	public BusEvent(String type, Object data) {
		this.type = type;
		this.data = data;
	}

	/** A request that carries no payload, only the token its answer echoes. */
	public BusEvent(String type, String token) {
		this.type = type;
		this.token = token;
	}

	public BusEvent(String type, String token, Object data) {
		this.type = type;
		this.token = token;
		this.data = data;
	}

	public String getType() {
		return type;
	}

	public String getToken() {
		return token;
	}

	public Object getData() {
		return data;
	}
}
