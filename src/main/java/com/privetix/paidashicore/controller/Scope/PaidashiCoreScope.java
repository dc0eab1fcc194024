package com.privetix.paidashicore.controller.Scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @Description paidashicore component scope,用于dao提供者<br>
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)//注解会在class中存在，运行时可通过反射获取
public @interface PaidashiCoreScope {
}
