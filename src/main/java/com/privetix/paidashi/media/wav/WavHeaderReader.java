/*
 * Reads and decodes a WAV file header in two passes. readHeaderBytes checks the RIFF and WAVE tags
 * in the first 20 bytes and uses the little-endian int at offset 16 to work out the header length.
 * It then rereads that many bytes from the start of the file. parseHeader pulls channel count,
 * sample rate, byte rate, bit depth and data size out of those bytes into a WavHeader. Most
 * failures are printed and give null, and parseHeader returns null when given null.
 */
package com.privetix.paidashi.media.wav;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavHeaderReader {
    public static byte[] readHeaderBytes(String wavFileName) {
        /** first read 20bytes from header */
        byte[] dest;
        boolean read = false;
        int riffSize = 0;
        int offset = 0;
        InputStream in = null;
        if (null != wavFileName && !wavFileName.isEmpty()) {
            byte[] buffer = new byte[20];
            try {
                in = new FileInputStream(wavFileName);
                // One read call must fill all 20 bytes; a shorter file or a short read leaves read
                // false, so null is returned.
                if (in.read(buffer) == 20) {
                    // Bytes 0-3 must spell RIFF and bytes 8-11 WAVE; bytes 4-7 are not looked at.
                    if (buffer[0] == 'R' && buffer[1] == 'I' && buffer[2] == 'F' && buffer[3] == 'F'
                        && buffer[8] == 'W' && buffer[9] == 'A' && buffer[10] == 'V' && buffer[11] == 'E') {
                        ByteBuffer byteBuffer;
                        byteBuffer = ByteBuffer.wrap(buffer, 16, 4);
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        // In a canonical 44-byte PCM header this value is 16, the length of the
                        // fmt chunk body.
                        riffSize = byteBuffer.getInt();
                        read = true;
                    }
                }
            } catch (Exception e) {
                System.err.println("catch exception when reading file error");
                e.printStackTrace();
                // return null due to exception
            } finally {
                try {
                    if (null != in) {
                        in.close();
                        in = null;
                    }
                } catch (Exception e) {
                    // ignore exception
                }
            }
        } else {
            System.err.println("input wavFileName is invalid");
            return null;
        }

        /** second read all header from header */
        if (read) {
            // The extra 8 covers the data chunk's tag and size fields: a value of 16 gives 20 + 16
            // + 8 = 44 bytes, and a value of 18 gives 46.
            offset = 20 + riffSize;
            int trueSize = offset + 8;
            dest = new byte[trueSize];
            try {
                in = new FileInputStream(wavFileName);
                if (in.read(dest) != trueSize) {
                    dest = null;
                }
            } catch (Exception e) {
                System.err.println("catch exception when reading file error");
                e.printStackTrace();
                // return null due to exception
                dest = null;
            } finally {
                try {
                    if (null != in) {
                        in.close();
                        in = null;
                    }
                } catch (Exception e) {
                    // ignore exception
                }
            }
        } else {
            dest = null;
        }

        return dest;
    }

    /**
     * Offsets below are relative to the fmt body at byte 20. The result is null for null input,
     * for an array shorter than the computed header size, or when an offset runs past the array.
     */
    public static WavHeader parseHeader(byte[] headerBytes) {
        if (null != headerBytes) {
            WavHeader ret = new WavHeader();
            boolean parseResult = false;
            ByteBuffer byteBuffer;
            try {
                byteBuffer = ByteBuffer.wrap(headerBytes, 16, 4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                ret.riffSize = byteBuffer.getInt();
                // Computed the same way as in readHeaderBytes, so an array from there passes the
                // length check exactly.
                ret.headerSize = 20 + ret.riffSize + 8;

                if (headerBytes.length >= ret.headerSize) {
                    byteBuffer = ByteBuffer.wrap(headerBytes, 20 + 2, 2);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ret.channels = byteBuffer.getShort();

                    byteBuffer = ByteBuffer.wrap(headerBytes, 20 + 4, 4);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ret.sampleRate = byteBuffer.getInt();

                    byteBuffer = ByteBuffer.wrap(headerBytes, 20 + 8, 4);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ret.bytePerSec = byteBuffer.getInt();

                    byteBuffer = ByteBuffer.wrap(headerBytes, 20 + 12, 2);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The two bytes at 32 (block align) become bits per sample: block align 4 with
                    // 2 channels gives 4 / 2 * 8 = 16. A channel count of 0 throws
                    // ArithmeticException, which the catch below does not handle.
                    ret.bits = byteBuffer.getShort() / ret.channels * 8;

                    // The data size is the last four bytes of the computed header, for example
                    // bytes 40-43 when headerSize is 44.
                    byteBuffer = ByteBuffer.wrap(headerBytes, ret.headerSize - 4, 4);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ret.audioSize = byteBuffer.getInt();
                    // The duration is in microseconds: 176400 data bytes at 176400 bytes per
                    // second (44.1 kHz, stereo, 16-bit) give 1,000,000. The math is done in
                    // double, so a positive size with a byte rate of 0 gives infinity, which the
                    // cast turns into Long.MAX_VALUE.
                    ret.totalDuration = (long) (ret.audioSize * 1e6 / ret.bytePerSec);

                    System.out.println("channels = " + ret.channels);
                    System.out.println("sampleRate = " + ret.sampleRate);
                    System.out.println("bytePerSec = " + ret.bytePerSec);
                    System.out.println("bits = " + ret.bits);
                    System.out.println("audioSize = " + ret.audioSize);
                    System.out.println("totalDuration = " + ret.totalDuration);
                    System.out.println("headerSize = " + ret.headerSize);

                    parseResult = true;
                } else {
                    System.err.println("the size of input headerBytes is less than headerSize in fact");
                }
            } catch (IndexOutOfBoundsException e) {
                System.out.println("catch IndexOutOfBoundsException due to illegal headerBytes");
            }

            if (parseResult) {
                return ret;
            }
            return null;
        } else {
            System.err.println("input headerBytes is null");
        }
        return null;
    }
}
