package com.privetix.paidashi.media.waveditor;

public final class WavFillerCreater {
	/**
	 * Each call builds a new filler from these arguments; the duration goes to the filler in the
	 * microseconds it counts in.
	 */
	public static WavFiller createEmptyWavFiller(String srcWavFile, 
			int destChannels, int destSampleRate, int destEncodingBits,
			int durationInMs){
		return new WavFillerImpl_EmptyFile(srcWavFile, durationInMs * 1000L, destSampleRate, destChannels, destEncodingBits);
	}
}
