/*
 * Dagger module offering a singleton Recorder named custom_camera, built as a CustomCameraRecorder
 * on the application context.
 */
package com.privetix.paidashi.di.binding;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class CameraModule {

    @Provides
    @Singleton
    @Named("custom_camera")
    Recorder provideCustomCameraRecorder(
            @QualifierApplicationContext.applicatonContext Context context) {
        // Because of @Singleton, a singleton component runs this once and reuses the same
        // recorder.
        return new com.privetix.paidashicore.recorder.camera.custom.CustomCameraRecorder(context);
    }
}
