/*
 * Contract for reading and writing a text value that is keyed by a tag string.
 */
package com.privetix.system.beans.appshare;

public interface IAppshare {
	String getInfo(String tag);
	
	void setInfo(String tag,String info);
	
}
