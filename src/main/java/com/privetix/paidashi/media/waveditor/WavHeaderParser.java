/*
 * Reads and decodes the header of a WAV file laid out as a RIFF/WAVE preamble, a fmt chunk, and
 * then directly the data chunk header. readWavHeader checks the first 20 bytes and takes the fmt
 * chunk size at offset 16. It then reads 20 + that size + 8 bytes from the start of the file.
 * parseWavHeader turns such an array into a WavInfo built from little-endian fields. Each method
 * reports the failures it checks on the console and returns null for them.
 */
package com.privetix.paidashi.media.waveditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * parse wave header information in byte array
 *
 */
public class WavHeaderParser {
    // read some wave header bytes from the file
    public static byte[] readWavHeader(String wavFileName) {
        byte[] headerBytes = null;

        if (wavFileName == null || wavFileName.isEmpty()) {
            System.err.println("input wavFileName is invalid");
            return headerBytes;
        }

        boolean readingSuccessfully = true;

        // read beginning 20 bytes of wave header
        InputStream fio = null;
        int subchunk1Size = 0;
        try {
            fio = new FileInputStream(wavFileName);

            byte[] bytes = new byte[20];
            // One read must deliver all 20 bytes; a shorter file or a short read is treated as not
            // a WAV file.
            int rLen = fio.read(bytes);

            // check wave header format
            boolean isWaveHeaderFormat = true;
            if (rLen != 20
                    || bytes[0] != 'R' || bytes[1] != 'I' || bytes[2] != 'F' || bytes[3] != 'F'
                    || bytes[8] != 'W' || bytes[9] != 'A' || bytes[10] != 'V' || bytes[11] != 'E'
                    ) {
                isWaveHeaderFormat = false;
            }

            if (isWaveHeaderFormat) {
                // Little-endian fmt chunk size at offset 16, which is 16 for plain PCM.
                ByteBuffer subchunk1SizeBuf = ByteBuffer.wrap(bytes, 16, 4);
                subchunk1SizeBuf.order(ByteOrder.LITTLE_ENDIAN);
                subchunk1Size = subchunk1SizeBuf.getInt();
                if (subchunk1Size < 0
                        || 20L + subchunk1Size + 8 > new File(wavFileName).length()) {
                    readingSuccessfully = false;
                }
            } else {
                readingSuccessfully = false;
            }

        } catch (Exception e) {
            System.err.println("catch exception when reading file error");
            e.printStackTrace();

            readingSuccessfully = false;

        } finally {
            try {
                fio.close();
            } catch (Exception e) {
            }
        }

        if (readingSuccessfully) {
            // read entire wave header
            int headerSize = 20+subchunk1Size+8;
            headerBytes = new byte[headerSize];

            try {
                // Reopening reads from offset 0 again, so the array starts with "RIFF" and keeps
                // the offsets parseWavHeader expects.
                fio = new FileInputStream(wavFileName);

                int rLen = fio.read(headerBytes);

                if (rLen != headerSize) {
                    headerBytes = null;
                }
            } catch (Exception e) {
                System.err.println("catch exception when reading file error");
                e.printStackTrace();
                headerBytes = null;
            } finally {
                try {
                    fio.close();
                } catch (Exception e) {
                }
            }

        }

        return headerBytes;
    }

    /**
     * parse wavInfo's byte array, include channels, sampleRate, bytePerSec, bits
     * @return the wave information structure, return null if parsing error
     */
    public static WavInfo parseWavHeader(byte[] headerBytes) {
        WavInfo wavInfo = null;

        if (headerBytes == null) {
            System.err.println("input headerBytes is null");
            return wavInfo;
        }

        boolean parsedSuccessfully = true;
        WavInfo waveInfo = new WavInfo();

        try {
            ByteBuffer subchunk1SizeBuf = ByteBuffer.wrap(headerBytes, 16, 4);
            subchunk1SizeBuf.order(ByteOrder.LITTLE_ENDIAN);
            waveInfo.subchunk1Size = subchunk1SizeBuf.getInt();
            // Uses the same layout rule as readWavHeader, taking the data chunk header to follow
            // the fmt body directly.
            waveInfo.headerSize = 20 + waveInfo.subchunk1Size + 8;

            if (headerBytes.length < waveInfo.headerSize) {
                System.err.println("the size of input headerBytes is less than headerSize in fact");
                return wavInfo;
            }

            ByteBuffer channelsBuf = ByteBuffer.wrap(headerBytes, 22, 2);
            channelsBuf.order(ByteOrder.LITTLE_ENDIAN);
            waveInfo.channels = channelsBuf.getShort(); // 2

            ByteBuffer samplingRateBuf = ByteBuffer.wrap(headerBytes, 24, 4);
            samplingRateBuf.order(ByteOrder.LITTLE_ENDIAN);
            waveInfo.sampleRate = samplingRateBuf.getInt(); // 4

            ByteBuffer bytesPerSecondBuf = ByteBuffer.wrap(headerBytes, 28, 4);
            bytesPerSecondBuf.order(ByteOrder.LITTLE_ENDIAN);
            waveInfo.bytePerSec = bytesPerSecondBuf.getInt(); // 4

            ByteBuffer bitsPerSampleBuf = ByteBuffer.wrap(headerBytes, 32, 2);
            bitsPerSampleBuf.order(ByteOrder.LITTLE_ENDIAN);
            // Derived from BlockAlign at offset 32, not from the BitsPerSample field at 34: a
            // block align of 4 with 2 channels gives 4/2*8 = 16.
            waveInfo.bits = bitsPerSampleBuf.getShort() / waveInfo.channels * 8; // 2

            // The data chunk size sits in the last 4 header bytes, at offset 40 for a 44-byte
            // header.
            ByteBuffer audioSizeBuf = ByteBuffer.wrap(headerBytes, waveInfo.headerSize - 4, 4);
            audioSizeBuf.order(ByteOrder.LITTLE_ENDIAN);
            waveInfo.audioSize = audioSizeBuf.getInt(); // 4

            // Duration in microseconds: 264600 bytes at 176400 bytes per second give 1500000.
            waveInfo.totalDuration = (long) (waveInfo.audioSize * 1E06 / waveInfo.bytePerSec); // 4

            System.out.println("channels = " + String.valueOf(waveInfo.channels));
            System.out.println("sampleRate = " + String.valueOf(waveInfo.sampleRate));
            System.out.println("bytePerSec = " + String.valueOf(waveInfo.bytePerSec));
            System.out.println("bits = " + String.valueOf(waveInfo.bits));
            System.out.println("audioSize = " + String.valueOf(waveInfo.audioSize));
            System.out.println("totalDuration = " + String.valueOf(waveInfo.totalDuration));
            System.out.println("headerSize = " + String.valueOf(waveInfo.headerSize));
        } catch (IndexOutOfBoundsException e) {
            System.out.println("catch IndexOutOfBoundsException due to illegal headerBytes");
            parsedSuccessfully = false;
        }

        // After a caught exception wavInfo stays null, so a partly filled result is not returned.
        if (parsedSuccessfully) {
            wavInfo = waveInfo;
        }

        return wavInfo;
    }

}
