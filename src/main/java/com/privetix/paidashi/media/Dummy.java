/*
 * Offers a static loadLibrary method whose body is empty, so calls do nothing.
 */
package com.privetix.paidashi.media;

public class Dummy {
	public static void loadLibrary() {
	}
}
