/*
 * Runtime scope annotation; a binding annotated with it yields one instance for each component
 * sharing this scope.
 */
package com.privetix.paidashi.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PageScope {
}
