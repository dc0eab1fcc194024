package com.privetix.standin.engine;

import android.media.Image;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

/**
 * Stand-in for the pixels of a frame that an {@code ImageReader} hands out (the native planes of
 * its images): each plane is a blank buffer of the image's size, 4 bytes a pixel, rows without
 * padding, as for the RGBA_8888 frames of a screen capture. Robolectric's own image shadow gives
 * the size, format and time.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class ShadowCapturedImage extends ShadowImageReader.ShadowSurfaceImage {
    @RealObject
    private Image image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long readerUsage)
            throws ReflectiveOperationException {
        Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        Constructor<?> make = planeClass.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
        make.setAccessible(true);
        Object planes = Array.newInstance(planeClass, numPlanes);
        for (int i = 0; i < numPlanes; i++) {
            ByteBuffer pixels = ByteBuffer.allocate(image.getWidth() * image.getHeight() * 4);
            Array.set(planes, i, make.newInstance(image, image.getWidth() * 4, 4, pixels));
        }
        return planes;
    }
}
