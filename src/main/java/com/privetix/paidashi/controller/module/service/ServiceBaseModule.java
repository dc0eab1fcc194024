/*
 * Empty Dagger module; it adds no bindings to any component that includes it.
 */
package com.privetix.paidashi.controller.module.service;

import dagger.Module;

@Module
public class ServiceBaseModule {
}
