package com.privetix.paidashi.application.command;

import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.injection.DaggerAppComponent3;
import com.privetix.paidashi.injection.component.PaidashiComponent;

public abstract class BaseEventHandler extends RequestTask {
  protected PaidashiComponent component;
  /**
   * Each handler builds its own component. injectComponent runs inside this constructor, before
   * subclass field initializers, so an injected field with an initializer would be overwritten.
   */
  public BaseEventHandler() {
    component = DaggerAppComponent3.builder().sdk(PaidashiApp.getInstance().getSdk()).build();
    injectComponent();
  }

  protected void injectComponent() {

  }
}
