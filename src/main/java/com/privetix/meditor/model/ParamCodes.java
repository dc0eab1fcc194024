/*
 * Groups integer codes for parameter positions.
 */
package com.privetix.meditor.model;

public class ParamCodes {
    /**
     * Zero-based slot numbers: FIRST is 0 and TENTH is 9, one below each ordinal word, while UNSET
     * is -1 for no slot.
     */
    public static class ParamKind {
        public static final int UNSET = -1;
        public static final int FIRST = 0;
        public static final int SECOND = 1;
        public static final int THIRD = 2;
        public static final int FOURTH = 3;
        public static final int FIFTH = 4;
        public static final int SIXTH = 5;
        public static final int SEVENTH = 6;
        public static final int EIGHTH = 7;
        public static final int NINTH = 8;
        public static final int TENTH = 9;
    }
}
