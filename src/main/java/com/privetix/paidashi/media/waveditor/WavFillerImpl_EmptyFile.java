/*
 * Writes a WAV file whose header describes the requested format and duration and whose data chunk
 * holds only zero bytes. fill() derives the header fields from the constructor values and has
 * WavHeaderPacker turn them into a 44-byte header. It writes that header, then streams zero bytes
 * in 8192-byte pages until the data size is reached, returning true only if packing succeeded and
 * no IOException arose.
 */
package com.privetix.paidashi.media.waveditor;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用0x0值填充输出文件，生成空wav文件
 */
public class WavFillerImpl_EmptyFile implements WavFiller{
    private String mOutputFile;
    private long mDuration;
    private int mSampleRate;
    private int mChannels;
    private int mBits;

    public WavFillerImpl_EmptyFile(String _outputFile, long _duration, int _sampleRate, int _channels, int _bits) {
        this.mOutputFile = _outputFile;
        this.mDuration = _duration;
        this.mSampleRate = _sampleRate;
        this.mChannels = _channels;
        this.mBits = _bits;
    }

    /**
     * @return 返回false表示生成空wav文件失败，反之才是正常
     */
    @Override
    public boolean fill() {
        boolean ret = false;

        // build wave header information
        WavInfo wavInfo = new WavInfo();
        // Holds bytes per frame (block align), not bits: 2 channels of 16 bits give 2*16/8 = 4.
        int BitsPerSample = mChannels * mBits / 8;
        wavInfo.channels = mChannels;
        wavInfo.sampleRate = mSampleRate;
        wavInfo.bytePerSec = mSampleRate * BitsPerSample;
        wavInfo.bits = mBits;
        // Duration is in microseconds, and the byte count is truncated and then rounded down to
        // whole frames. At 44100 Hz stereo 16-bit, 10010 µs gives 0.01001*176400 = 1765, and
        // 1765/4*4 = 1764; a zero frame size means no audio.
        wavInfo.audioSize = BitsPerSample > 0 ? (int) (mDuration / 1E06 * wavInfo.bytePerSec) / BitsPerSample * BitsPerSample : 0;
        wavInfo.totalDuration = mDuration;
        wavInfo.headerSize = 44;
        wavInfo.subchunk1Size = 16;

        // packWavHeader returns null only for a null info or a headerSize below 44, so with 44 set
        // here a header is built.
        byte[] headerBytes = WavHeaderPacker.packWavHeader(wavInfo);
        if (headerBytes != null) {
            WavHeaderParser.parseWavHeader(headerBytes);
            ret = true;

            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(mOutputFile);
                // write wave header information
                fout.write(headerBytes, 0, headerBytes.length);

                //write audio data
                int audioDataLen = wavInfo.audioSize;
                int PageSize = 8192; //can use 8192 or other numbers as you want
                // Nothing is ever copied into this buffer, so each write emits zeros.
                byte[] pcmPageBuffer = new byte[PageSize];
                int bytesCopiedToPcmPage = 0;

                // For example, 20000 bytes go out as 8192, 8192 and 3616.
                while (audioDataLen > 0) {
                    if (audioDataLen > PageSize) {
                        bytesCopiedToPcmPage = PageSize;
                    } else {
                        bytesCopiedToPcmPage = audioDataLen;
                    }

                    if (bytesCopiedToPcmPage == PageSize) {
                        fout.write(pcmPageBuffer, 0, bytesCopiedToPcmPage);
                    } else {
                        byte[] lastData = new byte[bytesCopiedToPcmPage];
                        fout.write(pcmPageBuffer, 0, bytesCopiedToPcmPage); // write data actually
                    }

                    audioDataLen -= bytesCopiedToPcmPage;
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ret = false;
            } catch(IOException e) {
                e.printStackTrace();
                ret = false;
            } finally {
                try {
                    fout.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }
}
