/*
 * Wraps the isolated qualifier, which tells apart bindings of the same type; reference it as
 * QualifierIsolated.isolated.
 */
package com.privetix.system.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public class QualifierIsolated {
    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface isolated {
    }
}
