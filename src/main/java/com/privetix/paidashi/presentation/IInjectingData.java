/*
 * Declares two callbacks: one receives an object, the other takes no arguments.
 */
package com.privetix.paidashi.presentation;

public interface IInjectingData {
	void onInject(Object obj);
	void afterInject();
}
