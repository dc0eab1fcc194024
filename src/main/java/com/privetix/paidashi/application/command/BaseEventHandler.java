package com.privetix.paidashi.application.command;

import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.injection.DaggerAppComponent3;
import com.privetix.paidashi.injection.PaidashiComponent;

public abstract class BaseEventHandler extends RequestTask {
  protected PaidashiComponent component;
  /**
   * Each handler builds its own component. injectComponent runs inside this constructor, before
   * subclass field initializers, so an injected field with an initializer would be overwritten.
   */
  public BaseEventHandler() {
    component = DaggerAppComponent3.builder().appComponent(PaidashiApp.getInstance().getSdk()).build();
    injectComponent();
  }

  protected void injectComponent() {

  }

  /**
   * Handlers that do not override execute serve their request in handleEvent.
   */
  @Override
  protected void execute() {
    handleEvent();
  }

  protected void handleEvent() {

  }

  // Answers to the request's callback, by the names the handlers use.

  protected void notifySuccess() {
    complete();
  }

  protected void notifyComplete() {
    complete();
  }

  protected void notifyResult(Object result) {
    succeedWith(result);
  }

  protected void postResult(Object result) {
    succeedWith(result);
  }

  protected void notifyFailure() {
    fail();
  }

  protected void handleFailure() {
    fail();
  }

  protected void postError() {
    fail();
  }

  protected void notifyError(String code, String message) {
    failWithError(code, message);
  }

  protected void handleError(String code, String message) {
    failWithError(code, message);
  }

  /**
   * Tells the user why the request is refused, and fails it.
   */
  protected void showMessage(String message) {
    ToastUtil.showToast(PaidashiApp.getInstance().getAppContext(), message);
    fail();
  }
}
