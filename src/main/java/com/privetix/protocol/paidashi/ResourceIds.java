/*
 * Re-exports generated R resource ids under generic names: Layout2 holds one layout id, and Id
 * holds two view ids.
 */
package com.privetix.protocol.paidashi;

public final class ResourceIds {
    public static final class Layout2 {
        public static final int MAIN_LAYOUT = com.privetix.protocol.paidashi.R.layout.paidashi_activity_about;
    }

    public static final class Id {
        public static final int ID_FIRST = com.privetix.protocol.paidashi.R.id.paidashi_face;
        public static final int ID_SECOND = com.privetix.protocol.paidashi.R.id.paidashi_boy_name;
    }
}
