/*
 * Dagger factory for DialogOptionsBuilder from BaseDialogModule. Each get takes a
 * DialogBuilder.DialogBuilderImpl from the provider and returns the module's result. checkNotNull
 * throws NullPointerException with its message when that result is null. The constructor's asserts
 * check for null only when Java assertions are enabled.
 */
package com.privetix.framework.beans.dialog.module;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDialogFactory implements Factory<DialogOptionsBuilder> {
  private final BaseDialogModule module;
  private final Provider<com.privetix.framework.beans.confirm.DialogBuilder.DialogBuilderImpl> provider;

  @Override
  public DialogOptionsBuilder get() {
    return provideDialog();
  }

  public ProvideDialogFactory(BaseDialogModule module, Provider<com.privetix.framework.beans.confirm.DialogBuilder.DialogBuilderImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public DialogOptionsBuilder provideDialog() {
    return Preconditions.checkNotNull(
        module.provideDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogOptionsBuilder> create(BaseDialogModule module, Provider<com.privetix.framework.beans.confirm.DialogBuilder.DialogBuilderImpl> provider) {
    return new ProvideDialogFactory(module, provider);
  }
}
