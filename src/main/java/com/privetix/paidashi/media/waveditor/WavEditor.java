/*
 * Declares WAV editing over source and destination paths, reporting each operation's success as a
 * boolean.
 */
package com.privetix.paidashi.media.waveditor;

public interface WavEditor {

    public boolean configure(String sourceWevFile, String destWavFile);
    public boolean addSinkWavFile(EditInfo editInfo);
    public boolean perform();
    public void reset();
}
