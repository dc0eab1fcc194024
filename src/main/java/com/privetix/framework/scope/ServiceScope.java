/*
 * Runtime-retained javax.inject scope annotation; a dependency injection container uses it to tie
 * one instance of a binding to components carrying it.
 */
package com.privetix.framework.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceScope {
}
