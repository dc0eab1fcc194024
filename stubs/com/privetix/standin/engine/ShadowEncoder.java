package com.privetix.standin.engine;

import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Stand-in for the device's media encoders behind {@code MediaCodec}, on Robolectric's codec (which
 * reports the configured format first, then hands each queued input on as an output buffer): an
 * encoder made by type takes inputs of up to 8 KB, as a device's do (Robolectric's take 512
 * bytes), so an audio encoder's outputs are the PCM it was given. createInputSurface gives the
 * encoder's input Surface, of the configured size: once the encoder is started, each frame drawn
 * into it becomes one key frame (8 bytes: the frame's time) of the frame's time; frames are taken
 * on the main looper. The microphone that feeds the audio encoders is {@link Microphone}, set here
 * for Robolectric's AudioRecord shadow.
 */
@Implements(MediaCodec.class)
public class ShadowEncoder extends ShadowMediaCodec {
    private static final CodecConfig DEVICE_BUFFERS = new CodecConfig(8192, 8192, (in, out) -> out.put(in));

    static {
        ShadowAudioRecord.setSourceProvider(Microphone::new);
    }

    @Override
    @Implementation
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        if (nameIsType && encoder) {
            addEncoder(name, DEVICE_BUFFERS);
        }
        super.__constructor__(name, nameIsType, encoder);
    }

    @Implementation
    protected Surface createInputSurface() {
        MediaFormat format = getInputFormat();
        ImageReader frames = ImageReader.newInstance(format.getInteger(MediaFormat.KEY_WIDTH),
                format.getInteger(MediaFormat.KEY_HEIGHT), PixelFormat.RGBA_8888, 2);
        frames.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                Image frame = reader.acquireNextImage();
                long timeUs = frame.getTimestamp() / 1000;
                frame.close();
                // no input buffer before start (and while all are taken): the frame is dropped
                int index = native_dequeueInputBuffer(0);
                if (index >= 0) {
                    getBuffers(true)[index].putLong(0, timeUs);
                    native_queueInputBuffer(index, 0, 8, timeUs, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                }
            }
        }, new Handler(Looper.getMainLooper()));
        return frames.getSurface();
    }
}
