/*
 * Plain holder for an activity's name and level; MainAcitivty sets only the name.
 */
package com.privetix.paidashi;

public class ActivityInfo {
    String name;
    int level;
}
