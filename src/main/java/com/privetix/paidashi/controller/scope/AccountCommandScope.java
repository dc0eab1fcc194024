/*
 * Dagger scope annotation: bindings marked with it get one instance per component carrying the
 * same scope.
 */
package com.privetix.paidashi.controller.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AccountCommandScope {
}
