/*
 * Holds a key string and a value string, both public.
 */
package com.privetix.paidashicore.domain;

public class LabelPair {
    public String keyText;
    public String valueText;
}
