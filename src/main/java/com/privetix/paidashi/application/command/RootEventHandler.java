/*
 * Serves RootEvent requests by type: both root-auth types open RootActivity and, when the app is
 * not on top, hide the recorder bar; openRecorderBarSmall shows the small bar; selfRootEvent and
 * unknown types do nothing further. Every request first clears PaidashiApp.inForeground.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;
import android.content.Intent;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.RootActivity;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashicore.application.event.RootEvent;

import javax.inject.Inject;

public class RootEventHandler extends BaseEventHandler {
  @Inject com.privetix.paidashi.download.RootToolManager rootManager;
  @QualifierApplicationContext.applicatonContext @Inject Context context;

  /**
   * Runs from the BaseEventHandler constructor, before this class's field initializers; the
   * injected fields must stay without initializers or they would overwrite what inject set.
   */
  @Override protected void injectComponent() {
    component.inject(this);
  }

  @Override protected void execute() {
    RootEvent event = (RootEvent) request;
    PaidashiApp.inForeground = false;
    if ("rootAuthAppEvent".equals(event.getType()) || "rootAuthNormalEvent".equals(event.getType())) {
      Intent intent = new Intent(context, RootActivity.class);
      // Both auth types are passed on as rootAuthNormalEvent.
      intent.putExtra("type", "rootAuthNormalEvent");
      // Required because context is the application context, not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ActivityNavigator.startIntent(context, RootActivity.class, intent);
      if (!RomUtils.isAppOnTop(HostEnvironment.getApplication())) {
        RecorderBarEventInternal event1 = new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY);
        MvcEventBus.post(event1);
      }
    } else if ("selfRootEvent".equals(event.getType())) {
      // self root needs no action here
    } else if ("openRecorderBarSmall".equals(event.getType())) {
      RecorderBarEventInternal event1 = new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL);
      MvcEventBus.post(event1);
    }
  }
}
