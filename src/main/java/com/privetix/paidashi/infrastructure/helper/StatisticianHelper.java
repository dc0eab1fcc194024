/*
 * Declares an empty helper class with no fields or methods.
 */
package com.privetix.paidashi.infrastructure.helper;

public class StatisticianHelper {
}
