/*
 * Scope annotation: within a component declaring it, each scoped binding is created once and
 * reused.
 */
package com.privetix.system.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PrivetixLoginActionScope {
}
