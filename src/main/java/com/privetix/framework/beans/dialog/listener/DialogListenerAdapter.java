package com.privetix.framework.beans.dialog.listener;

/**
 * Lets either button close the dialog, and onCancel does nothing.
 */
public abstract class DialogListenerAdapter implements DialogInterceptor {

  @Override
  public boolean onYes(DialogHost self) {
    return true;
  }

  @Override
  public boolean onNo(DialogHost self) {
    return true;
  }

  @Override
  public void onCancel(DialogHost self) {
    // unimplemented 
  }

}
