/*
 * Runtime-retained scope annotation for injection, declared with an empty body.
 */
package com.privetix.framework.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NetScope {
}
