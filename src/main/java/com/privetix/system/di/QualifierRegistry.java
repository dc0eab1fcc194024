/*
 * Holds a single runtime-retained Dagger qualifier for telling apart bindings of one type.
 */
package com.privetix.system.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 限定符登记
 */

public class QualifierRegistry {
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface ContextQualifier {
    }
}
