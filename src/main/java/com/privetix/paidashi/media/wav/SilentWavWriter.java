package com.privetix.paidashi.media.wav;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a WAV file of the requested length whose sample bytes are all zero.
 */
public class SilentWavWriter implements WavJob {

    private String path;
    private int durationUs;
    private int sampleRate;
    private int channels;
    private int bitsPerSample;

    /**
     * durationUs is in microseconds, so an int covers at most about 2147 seconds.
     */
    public SilentWavWriter(String path, int durationUs, int sampleRate, int channels, int bitsPerSample) {

        this.path = path;
        this.durationUs = durationUs;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }


    @Override
    public boolean execute() {

        // Bytes per sample frame, for example 2 channels × 16 bits / 8 = 4.
        int byteSize = channels * bitsPerSample / 8;

        WavHeader wavInfo = new WavHeader();
        wavInfo.channels = channels;
        wavInfo.sampleRate = sampleRate;
        wavInfo.bytePerSec = sampleRate * byteSize;
        wavInfo.bits = bitsPerSample;
        // For example, 1.5 s at 44100 Hz stereo 16-bit gives 1.5 × 176400 = 264600 bytes, then
        // rounded down to whole sample frames.
        wavInfo.audioSize = (int) (durationUs / 1000000.0 * wavInfo.bytePerSec);
        if (byteSize > 0) wavInfo.audioSize -= wavInfo.audioSize % byteSize;

        wavInfo.totalDuration = durationUs;


        // here for wavInfo input param (channels, sampleRate, bits and totalDuration)
        wavInfo.headerSize = 44;
        // riffSize here is the size of the fmt chunk body; 16 is the plain PCM layout.
        wavInfo.riffSize = 16;

        byte[] headers = WavHeaderWriter.buildHeader(wavInfo);
        if (null == headers) {
            return false;
        }
        WavHeaderReader.parseHeader(headers);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(this.path);
            os.write(headers, 0, headers.length);
            int maxWriteBufLen = 8192;
            byte writeData[] = new byte[maxWriteBufLen];
            int dataLength = wavInfo.audioSize;
            int writeBufLen;

            // The buffer is never filled, so zeros are written in 8 KiB chunks; the last chunk may
            // be shorter.
            while (dataLength > 0) {
                if (dataLength > maxWriteBufLen) {
                    writeBufLen = maxWriteBufLen;
                } else {
                    writeBufLen = dataLength;
                }
                if (writeBufLen == maxWriteBufLen) {
                    os.write(writeData, 0, writeBufLen);
                } else {
                    byte remainWriteData[] = new byte[writeBufLen];
                    os.write(writeData, 0, writeBufLen);
                }
                dataLength -= writeBufLen;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                os.close();
            } catch (Exception ex) {
            }
        }

        return true;
    }
}
