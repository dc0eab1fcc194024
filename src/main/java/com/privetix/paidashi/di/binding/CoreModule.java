/*
 * Empty Dagger module; including it adds no bindings to a component.
 */
package com.privetix.paidashi.di.binding;

import dagger.Module;

@Module
public class CoreModule {
}
