/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package com.privetix.paidashicore.dao.provider.factory;

@dagger.Module
public class EmptyModule {
}
