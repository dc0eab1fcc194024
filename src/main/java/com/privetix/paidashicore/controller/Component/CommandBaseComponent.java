/*
 * Declares a Dagger component in CommandBaseScope that draws on what PaidashiCoreComponent exposes
 * and injects members into ScreenRecorderCommand and CapturePhotoCommand instances.
 */
package com.privetix.paidashicore.controller.Component;

import com.privetix.paidashicore.controller.Scope.CommandBaseScope;
import com.privetix.paidashicore.recorder.application.command.recorder.CapturePhotoCommand;
import com.privetix.paidashicore.recorder.application.command.recorder.ScreenRecorderCommand;

import dagger.Component;

@CommandBaseScope
@Component(dependencies = PaidashiCoreComponent.class)
public interface CommandBaseComponent {
    void inject(ScreenRecorderCommand command);
    void inject(CapturePhotoCommand command);
}
