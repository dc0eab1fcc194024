package com.privetix.paidashi.media.waveditor;

import java.io.UnsupportedEncodingException;

/**
 * pack 44-bytes Wave header information in byte array
 *
 */
public class WavHeaderPacker {
    /**
     * pack wave header
     * 注意:wavInfo为null或headerSize小于44时返回null
     * @return wave header bytes(size is same as headerSize)
     */
    public static byte[] packWavHeader(WavInfo wavInfo)
    {
        byte[] waveHeaderBytes = null;

        if (wavInfo == null) {
            System.err.println("input wavInfo is null");
            return waveHeaderBytes;
        }

        // Every field is written at a fixed offset up to byte 43, so a smaller array could not
        // hold them. Any bytes past 44 stay zero.
        if (wavInfo.headerSize < 44) {
            System.err.println("wavInfo.headerSize is less than 44");
            return waveHeaderBytes;
        }

        // The RIFF size written at offset 4 is subchunk1Size + 20 + audioSize. For a 16-byte fmt
        // chunk that is 36 + audioSize, which is the file length minus 8.
        waveHeaderBytes = new byte[wavInfo.headerSize];

        // ChunkId
        String2ByteArray("RIFF", waveHeaderBytes, 0);

        // ChunkSize 4byte(32bit)
        int2ByteArray(
            wavInfo.subchunk1Size + 8 + 4 + (wavInfo.audioSize + 8), waveHeaderBytes, 4
        );

        // Format
        String2ByteArray("WAVE", waveHeaderBytes, 8);

        // Subchunk1Id
        String2ByteArray("fmt ", waveHeaderBytes, 12);

        // Subchunk1Size 4byte(32bit)
        int2ByteArray(wavInfo.subchunk1Size, waveHeaderBytes, 16);

        /// AudioFormat 2byte(16bit),表明格式为PCM的是1
        short2ByteArray((short) 1, waveHeaderBytes, 20);

        // NumChannels 2byte(16bit)
        /// (值为1时为普通的wave/pcm, 2时为立体(FM)的wave/pcm)
        short2ByteArray((short) wavInfo.channels, waveHeaderBytes, 22);

        // SampleRate 4byte(32bit)
        int2ByteArray(wavInfo.sampleRate, waveHeaderBytes, 24);

        // ByteRate 4byte(32bit)
        /// (mSampleRate * Channels * Bits/8)
        int2ByteArray(wavInfo.bytePerSec, waveHeaderBytes, 28);

        // BlockAlign 2byte(16bit)
        /// (大小按照字节计算. = 比特分辨度*声道数,除以8)
        short2ByteArray(
            (short)(wavInfo.channels * (wavInfo.bits / 8)), waveHeaderBytes, 32
        );

        // BitsPerSample 2byte(16bit)
        /// (每一个采样点的比特分辨度)
        short2ByteArray((short)wavInfo.bits, waveHeaderBytes, 34);

        // Subchunk2Id
        String2ByteArray("data", waveHeaderBytes, 36);

        // Subchunk2Size 4byte(32bit)
        int2ByteArray(wavInfo.audioSize, waveHeaderBytes, 40);

        return waveHeaderBytes;
    }

    /**
     * store string in bytearray from position off
     */
    private static void String2ByteArray(String str, byte[] dstBytes, int off)
    {
        try {
            // The four-letter tags are ASCII, so each character takes one byte and a tag fills
            // exactly four bytes.
            byte[] strBytes = str.getBytes("UTF8");
            int strLen = strBytes.length;
            for (int i = 0; i < strLen; i++) {
                dstBytes[off + i] = strBytes[i];
            }
        } catch (UnsupportedEncodingException e) {
            System.err.println("catch UnsupportedEncodingException.");
            e.printStackTrace();
        }
    }

    /**
     * store int in bytearray from position off
     */
    private static void int2ByteArray(int i, byte[] dstBytes, int off)
    {
        // Stored little-endian, as WAV requires. For example, 176400 (0x0002B110) is stored as 10
        // B1 02 00.
        dstBytes[off + 3] = (byte) ((i >> 24) & 0xFF);
        dstBytes[off + 2] = (byte) ((i >> 16) & 0xFF);
        dstBytes[off + 1] = (byte) ((i >> 8) & 0xFF);
        dstBytes[off + 0] = (byte) ((i >> 0) & 0xFF);
    }

    /**
     * store short in bytearray from position off
     */
    private static void short2ByteArray(short s, byte[] dstBytes, int off)
    {
        // Also little-endian. For example, 16 (0x0010) is stored as 10 00.
        dstBytes[off + 1] = (byte) ((s >> 8) & 0xFF);
        dstBytes[off + 0] = (byte) ((s >> 0) & 0xFF);
    }
}
