/*
 * Groups six Dagger qualifier annotations that tell apart bindings of the same type. An injection
 * point and its provider must carry the same qualifier to match, and each one is retained at
 * runtime.
 */
package com.privetix.system.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 网络Qualifiers
 */

public class NetworkQualifiers {
    /**
     * Like its siblings, RUNTIME retention lets reflection see this qualifier as well as Dagger.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface HttpQualifier {
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface JsonQualifier {
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface CookieQualifier {
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface SessionQualifier {
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface TaskQualifier {
    }


    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface ShareQualifier {
    }
}
