/*
 * Declares one method to post an event: a code, two integers and an object.
 */
package com.privetix.paidashi.media;

public interface EventManager {
	void postEvent(int what, int arg1, int arg2, Object obj);
}
