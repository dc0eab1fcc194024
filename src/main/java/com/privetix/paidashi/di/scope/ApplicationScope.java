/*
 * Runtime-retained scope annotation; a binding marked with it is created once per component with
 * this scope.
 */
package com.privetix.paidashi.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
