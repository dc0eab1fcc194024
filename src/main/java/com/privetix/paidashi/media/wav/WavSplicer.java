package com.privetix.paidashi.media.wav;

/**
 * Intended order: configure, then addSinkFile for each edit, then mix; reset allows reuse.
 */
public interface WavSplicer {

	boolean configure(String sourceWavFile, String destWavFile);

	boolean addSinkFile(TrackInfo sinkWavFile);

	boolean mix();

	void reset();
}
