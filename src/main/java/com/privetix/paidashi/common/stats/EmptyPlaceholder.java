/*
 * Empty public class with no fields or methods.
 */
package com.privetix.paidashi.common.stats;

public class EmptyPlaceholder {
}
