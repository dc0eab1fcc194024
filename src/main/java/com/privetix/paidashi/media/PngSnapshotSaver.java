package com.privetix.paidashi.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Takes one raw frame from the engine over a MediaControlClient, converts it to ARGB and saves it
 * as a PNG.
 */
public class PngSnapshotSaver extends AsyncWorker {
    private ImageFilter imageFilter;

    public PngSnapshotSaver(int quality, int rotation) {
        super(quality, rotation);
        imageFilter = new ImageFilter();
    }

    @Override
    public void start(String path, Callback2 callback) {
        boolean exception = false;
        // Uses a fresh connection per snapshot. It is ended on both branches before the result is
        // reported.
        MediaControlClient engineClient = new MediaControlClient(42388);

        RawFrame frame = null;
        ByteBuffer buffer = null;
        try {
            engineClient.begin();
            frame = engineClient.getStatus();
            if(frame != null) {
                // Sized from the frame header, then filled by readData.
                buffer = ByteBuffer.allocate(frame.frameSize());
                engineClient.readData(buffer.array());
                engineClient.end();
                exception = !(((frame != null) || (buffer != null))
                        && saveBitmap(buffer, path, frame.getWidth(), frame.getHeight(), frame.getFormat(), rotation));
            } else {
                engineClient.end();
                exception = true;
            }
        } catch (IOException e) {
            exception = true;
            try {
                engineClient.end();
            } catch (Exception ignored) {
            }
            e.printStackTrace();
        }
        if (exception) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Types 1 and 2 are returned unchanged. Every other type ends with a mode03 pass. Type 5 skips
     * the first pass, and unknown types run it with mode 0. Each output is width*height*4 bytes,
     * e.g. 1280x720 gives 3686400, which matches ARGB_8888.
     */
    private ByteBuffer colorConvert(ByteBuffer buffer, int width, int height, int colorType) {
        int convertMode = 0;
        switch(colorType) {
            case 3:
                convertMode = ImageFilter.FilterModes.mode07;
                break;
            case 4:
                convertMode = ImageFilter.FilterModes.mode06;
                break;
            // falls through to the next case
            case 5:
                convertMode = ImageFilter.FilterModes.mode12;
            case 6:
                convertMode = ImageFilter.FilterModes.mode09;
                break;
            case 7:
                convertMode = ImageFilter.FilterModes.mode11;
                break;
            case 1:
            case 2:
                return buffer;
            default:
                break;
        }
        if (colorType != 5) {
            ByteBuffer dstBuf = ByteBuffer.allocate(width * height * 4);
            imageFilter.colorConvert(buffer.array(), dstBuf.array(), width, height, convertMode);
            buffer = dstBuf;
        }

        ByteBuffer dstBuf2 = ByteBuffer.allocate(width * height * 4);
        imageFilter.colorConvert(buffer.array(), dstBuf2.array(), width, height, ImageFilter.FilterModes.mode03);
        return dstBuf2;
    }

    private boolean saveBitmap(ByteBuffer buffer, String path, int width, int height, int colorType, int rotation) {
        // An empty buffer fails before any conversion or bitmap allocation.
        if (buffer.capacity() == 0 || buffer.limit() == 0) {
            return false;
        }
        boolean result = false;
        ByteBuffer converted = colorConvert(buffer, width, height, colorType);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        buffer.position(0);
        // Needs at least width*height*4 bytes remaining in converted. For types 1 and 2, that is
        // the raw frame buffer itself.
        bitmap.copyPixelsFromBuffer(converted);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            // The negated angle turns the image back against the stated rotation.
            matrix.postRotate(-rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(path);
            boolean compressed;
            try {
                compressed = bitmap.compress(Bitmap.CompressFormat.PNG, this.quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
                bitmap.recycle();
            }
            result = compressed;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
