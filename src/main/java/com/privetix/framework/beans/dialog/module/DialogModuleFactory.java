/*
 * Dagger factory for DialogOptionsBuilder: each get takes a DialogParams.DialogBuilder from the
 * provider and returns it through DialogModule.provideDialog.
 */
package com.privetix.framework.beans.dialog.module;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.beans.confirm.DialogParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogModuleFactory implements Factory<DialogOptionsBuilder> {
  private final DialogModule module;
  private final Provider<DialogParams.DialogBuilder> provider;

  @Override
  public DialogOptionsBuilder get() {
    return provideDialog();
  }

  public DialogModuleFactory(DialogModule module, Provider<DialogParams.DialogBuilder> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public DialogOptionsBuilder provideDialog() {
    // Throws NullPointerException with this message if the module returns null; the constructor's
    // asserts check for null only when Java assertions are enabled.
    return Preconditions.checkNotNull(
        module.provideDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogOptionsBuilder> create(DialogModule module, Provider<DialogParams.DialogBuilder> provider) {
    return new DialogModuleFactory(module, provider);
  }
}
