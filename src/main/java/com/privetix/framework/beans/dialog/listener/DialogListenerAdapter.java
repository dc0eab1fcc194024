package com.privetix.framework.beans.dialog.listener;

/**
 * Permits every show and dismiss, and onCancel does nothing.
 */
public abstract class DialogListenerAdapter implements DialogInterceptor {

  @Override
  public boolean allowShow(DialogHost self) {
    return true;
  }

  @Override
  public boolean allowDismiss(DialogHost self) {
    return true;
  }

  @Override
  public void onCancel(DialogHost self) {
    // unimplemented 
  }

}
