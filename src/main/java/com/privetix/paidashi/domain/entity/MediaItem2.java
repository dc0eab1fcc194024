/*
 * Common view of media items, giving a type code and a time.
 */
package com.privetix.paidashi.domain.entity;

public interface MediaItem2 {

	int getType();

	long getTime();
}
