/*
 * Scope annotation kept at runtime; a binding carrying it gets one instance per component marked
 * the same.
 */
package com.privetix.paidashi.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
