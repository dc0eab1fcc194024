/*
 * Holds a fixed view id constant under the nested Ids class.
 */
package com.privetix.paidashi.config2;

/**
 * @more : 应用资源id
 */
public final class AppResources {
    public static final class Ids {
        public static final int VIEW_ID = 2131492922;

        public Ids() {
        }
    }
}
