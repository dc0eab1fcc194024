/*
 * Empty class with one public no-argument constructor and no fields.
 */
package com.privetix.paidashicore.domain;

public class Placeholder {
    public Placeholder() {
    }
}
