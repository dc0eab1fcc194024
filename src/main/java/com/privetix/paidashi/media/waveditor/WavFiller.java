package com.privetix.paidashi.media.waveditor;

/**
 * Writes the output file and returns true on success, false on failure.
 */
public interface WavFiller {
    // Input ------------------------------------------
    // wavFormat ( sampleRate  channels  bits)
    // filling Audio Total Duration(in Microsecond)

    // Output -----------------------------------------
    // Wav file ( one part or whole) with filling empty data
    public boolean fill();
}
