/*
 * Dagger module that supplies an OrientationRecoder to the camera activity's graph.
 */
package com.privetix.paidashi.controller.module.activity;

import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;

import dagger.Module;
import dagger.Provides;

/**
 * CameraActivity Module
 */

@Module
public class CameraActivityModule {

    /**
     * No scope annotation, so each request creates a fresh OrientationRecoder.
     */
    @Provides OrientationRecoder provideOrientationRecoder() {
        return new OrientationRecoder();
    }
}
