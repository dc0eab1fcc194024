package com.privetix.paidashi.controller.module.command;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;
import com.privetix.paidashicore.recorder.bean.recorder.impl.CustomCameraRecorder;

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
    IRecorder provideRecorder(@QualifierApplicationContext.applicatonContext Context context) {
        return new CustomCameraRecorder(context);
    }
}
