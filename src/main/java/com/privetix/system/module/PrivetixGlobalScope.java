/*
 * Scope annotation: a component carrying it keeps one instance of each binding marked with it.
 */
package com.privetix.system.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PrivetixGlobalScope {
}
