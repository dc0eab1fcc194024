package com.privetix.paidashi.controller.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * SingleVideoFullScreenPlayerActivity Scope
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleVideoFullScreenPlayerActivityScope {
}
