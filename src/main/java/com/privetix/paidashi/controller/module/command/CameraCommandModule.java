/*
 * Dagger module that provides the camera Recorder, backed by a CustomCameraRecorder built on the
 * application-qualified Context.
 */
package com.privetix.paidashi.controller.module.command;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
import com.privetix.paidashicore.recorder.camera.custom.CustomCameraRecorder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * CameraCommand 的 Module
 */
@Module
public class CameraCommandModule {

    @Singleton
    @Provides
    @Named("custom_camera")
    Recorder provideRecorder(@QualifierApplicationContext.applicatonContext Context context) {
        return new CustomCameraRecorder(context);
    }
}
