/*
 * Declares a component that draws bindings from an AppComponent2 dependency and from CoreModule,
 * and re-exposes every AppComponent2 provision method by extending it. Each inject overload fills
 * one target type's @Inject members.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.application.command.VideoListHandler;
import com.privetix.paidashi.application.command.AlbumCreateHandler;
import com.privetix.paidashi.application.command.StatisticsEventHandler;
import com.privetix.paidashi.application.command.RootEventHandler;
import com.privetix.paidashi.application.command.MediaEventHandler;
import com.privetix.paidashi.application.command.RecorderBarEventHandler;
import com.privetix.paidashi.application.command.PhotoEventHandler;
import com.privetix.paidashi.application.command.ContextInjectTarget;
import com.privetix.paidashi.application.command.CustomCameraCommand;
import com.privetix.paidashi.application.command.WorkPublishHandler;
import com.privetix.paidashi.di.binding.CoreModule;
import com.privetix.paidashicore.router.scope.ComponentScope;

import dagger.Component;

/**
 * An implementation needs an AppComponent2 instance for the dependency; a binding that neither it
 * nor CoreModule provides is a build-time error.
 */
@Component(
  dependencies = AppComponent2.class,
  modules = CoreModule.class
)
@ComponentScope
public interface PaidashiComponent extends AppComponent2{
    /**
     * The overload is chosen by the argument's static type, so only members declared on that type
     * and its supertypes are injected.
     */
    void inject(VideoListHandler target);
    void inject(AlbumCreateHandler target);
    void inject(StatisticsEventHandler target);
    void inject(RootEventHandler target);
    void inject(MediaEventHandler target);
    void inject(RecorderBarEventHandler target);
    void inject(PhotoEventHandler target);
    void inject(ContextInjectTarget target);
    void inject(CustomCameraCommand target);
    void inject(WorkPublishHandler target);
}
