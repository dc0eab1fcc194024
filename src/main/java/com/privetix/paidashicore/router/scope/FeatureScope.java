/*
 * Another runtime-retained JSR-330 scope; bindings marked with it share one instance per such
 * component.
 */
package com.privetix.paidashicore.router.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureScope {
}
