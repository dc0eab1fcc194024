package com.privetix.paidashi.media.waveditor;

public final class WavFillerCreater {
	/**
	 * Each call builds a new filler from exactly these arguments.
	 */
	public static WavFiller createEmptyWavFiller(String srcWavFile, 
			int destChannels, int destSampleRate, int destEncodingBits,
			int durationInMs){
		return new WavFillerImpl_EmptyFile(srcWavFile, destChannels, destSampleRate, destEncodingBits, durationInMs);
	}
}
