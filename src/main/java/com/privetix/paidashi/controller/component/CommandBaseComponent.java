/*
 * Supplies dependencies to command classes, using CommandBaseModule bindings under
 * CommandBaseScope on top of an addon component dependency. By extending that component, it also
 * re-exposes its getters and inject methods.
 */
package com.privetix.paidashi.controller.component;

import com.privetix.paidashi.application.command.AlbumCommand;
import com.privetix.paidashi.application.command.CameraCommand;
import com.privetix.paidashi.application.command.MediaCommand;
import com.privetix.paidashi.application.command.PhotoCommand;
import com.privetix.paidashi.application.command.RecorderBarCommand;
import com.privetix.paidashi.application.command.RootCommand;
import com.privetix.paidashi.application.command.StatisticsCommand;
import com.privetix.paidashi.application.command.StoryDataCommand;
import com.privetix.paidashi.application.command.VideoCommand;
import com.privetix.paidashi.application.command.WorkCommand;
import com.privetix.paidashi.controller.module.command.CommandBaseModule;
import com.privetix.paidashicore.controller.Scope.CommandBaseScope;

import dagger.Component;

@CommandBaseScope
@Component(dependencies = PaidashiAddonComponent.class, modules = CommandBaseModule.class)
public interface CommandBaseComponent extends PaidashiAddonComponent{
    void inject(AlbumCommand command);

    void inject(CameraCommand command);

    void inject(MediaCommand command);

    void inject(PhotoCommand command);

    void inject(RecorderBarCommand command);

    void inject(RootCommand command);

    void inject(StatisticsCommand command);

    void inject(StoryDataCommand command);

    void inject(VideoCommand command);

    void inject(WorkCommand command);
}
