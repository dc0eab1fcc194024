/*
 * Scope annotation retained at runtime; within a component bearing it, marked bindings are shared
 * instances.
 */
package com.privetix.paidashi.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
