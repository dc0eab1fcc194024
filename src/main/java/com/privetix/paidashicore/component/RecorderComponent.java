/*
 * Dagger component under ComponentScope that fills the @Inject members of the two recorder
 * commands, resolving them only from bindings PaidashiComponent exposes.
 */
package com.privetix.paidashicore.component;

import com.privetix.paidashicore.router.scope.ComponentScope;
import com.privetix.paidashicore.recorder.application.command.CapturePhotoCommand;
import com.privetix.paidashicore.recorder.application.command.ScreenRecorderCommand;

import dagger.Component;

@ComponentScope
@Component(dependencies = {PaidashiComponent.class})
public interface RecorderComponent {

    void inject(ScreenRecorderCommand screenRecorderCommand);

    void inject(CapturePhotoCommand capturePhotoCommand);
}
