package com.privetix.paidashi.controller.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 录屏DI，生命周期注解
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PaidashiAddonScope {
}
