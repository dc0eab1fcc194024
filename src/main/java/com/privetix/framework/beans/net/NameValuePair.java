/*
 * A mutable name-and-value pair with an enabled flag. The client interfaces use it for request
 * headers.
 */
package com.privetix.framework.beans.net;

public interface NameValuePair {

	String getName();

	void setName(String name);

	String getValue();

	void setValue(String value);

	void setEnabled(boolean enabled);

	boolean isEnabled();
}
