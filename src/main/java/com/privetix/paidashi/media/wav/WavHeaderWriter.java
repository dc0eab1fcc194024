package com.privetix.paidashi.media.wav;

import java.io.UnsupportedEncodingException;

/**
 * Builds a little-endian PCM WAV header with RIFF, fmt and data chunks at fixed offsets. Bytes
 * past offset 44 stay zero. With riffSize 16 the RIFF size field is 36 + audioSize.
 */
public class WavHeaderWriter {

	// 简单写WAV文件头
	public static byte[] buildHeader(WavHeader wavInfo) {
		byte[] header = null;
		if (null == wavInfo) {
			System.err.println("input wavInfo is null");
			return null;
		}

		// The fixed fields end at byte 44, so a smaller buffer could not hold them.
		if (wavInfo.headerSize < 44) {
			System.err.println("wavInfo.headerSize is less than 44");
			return null;
		}

		// 组装header byte[]
		header = new byte[wavInfo.headerSize];
		// RIFF/WAVE header
		writeAscii(new String("RIFF"), header, 0);
		// 整个数据大小，即audio的大小，包括header的大小减去ChunkDescriptor的8bytes: sizeof(chunkID) + sizeof(chunkSize)
		writeInt32(8 + wavInfo.riffSize + 4 + (8 + wavInfo.audioSize), header, 4);
		writeAscii(new String("WAVE"), header, 8);
		// 'fmt ' chunk
		writeAscii(new String("fmt "), header, 12);
		// 4 bytes: size of 'fmt ' chunk 除去subChunkID的4bytes 和 subChubkSize的4bytes之后， subChunkID = fmt ;subChunkSize = 'fmt ' chunk;
		writeInt32(wavInfo.riffSize, header, 16);
		// format = 1
		writeInt16((short) 1, header, 20);
		writeInt16((short) wavInfo.channels, header, 22);
		writeInt32(wavInfo.sampleRate, header, 24);
		writeInt32(wavInfo.bytePerSec, header, 28);
		// Block align is channels times bytes per sample, for example 2 × 16 / 8 = 4.
		writeInt16((short) (wavInfo.channels * (wavInfo.bits / 8)), header, 32);
		// bits per sample
		writeInt16((short) wavInfo.bits, header, 34);
		writeAscii(new String("data"), header, 36);
		writeInt32(wavInfo.audioSize, header, 40);

		return header;
	}

	/**
	 * Copies the string's bytes with no terminator; callers pass four-character chunk tags.
	 */
	private static void writeAscii(String s, byte[] dest, int offset) {
		try {
			byte[] data = s.getBytes("UTF8");
			int size = data.length;
			for (int i = 0; i < size; i++)
				dest[offset + i] = data[i];
		} catch (UnsupportedEncodingException e) {
			System.err.println("catch UnsupportedEncodingException.");
			e.printStackTrace();
		}
	}

	/**
	 * Least significant byte first, for example 44100 (0x0000AC44) is written as 44 AC 00 00.
	 */
	private static void writeInt32(int x, byte[] dest, int offset) {
		dest[offset + 3] = (byte) ((x >> 24) & 0xFF);
		dest[offset + 2] = (byte) ((x >> 16) & 0xFF);
		dest[offset + 1] = (byte) ((x >> 8) & 0xFF);
		dest[offset + 0] = (byte) ((x >> 0) & 0xFF);
	}

	private static void writeInt16(short x, byte[] dest, int offset) {
		dest[offset + 1] = (byte) ((x >> 8) & 0xFF);
		dest[offset + 0] = (byte) ((x >> 0) & 0xFF);
	}
}
