/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.privetix.paidashi.presentation.fragment;

public interface Marker {
}
