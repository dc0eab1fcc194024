/*
 * Holds a nested JSR-330 qualifier annotation kept at runtime, so an injector can tell apart
 * bindings of the same type by this marker.
 */
package com.privetix.framework.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 提供appcontext
 */
public class QualifierApplicationContext {
    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface applicatonContext {
    }
}
