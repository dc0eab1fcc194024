/*
 * Declares an empty utility class with no fields or methods.
 */
package com.privetix.paidashicore.story.datacenter.util;

public class TableAndVOUtil {
}
