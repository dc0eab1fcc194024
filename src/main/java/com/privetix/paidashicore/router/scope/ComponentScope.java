/*
 * A JSR-330 scope kept at runtime; Dagger shares one instance per component carrying it.
 */
package com.privetix.paidashicore.router.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentScope {
}
