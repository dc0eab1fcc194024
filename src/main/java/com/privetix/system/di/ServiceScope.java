package com.privetix.system.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 服务作用域
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ServiceScope {
}
