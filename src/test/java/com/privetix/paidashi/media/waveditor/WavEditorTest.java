package com.privetix.paidashi.media.waveditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * WAV files of 8 kHz mono 16-bit PCM (16000 bytes a second) made by the test.
 */
public class WavEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File wav(String name, int samples, short value) throws IOException {
        WavInfo info = new WavInfo();
        info.channels = 1;
        info.sampleRate = 8000;
        info.bytePerSec = 16000;
        info.bits = 16;
        info.audioSize = samples * 2;
        info.headerSize = 44;
        info.subchunk1Size = 16;
        File file = folder.newFile(name);
        ByteBuffer data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            data.putShort(value);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavHeaderPacker.packWavHeader(info));
            out.write(data.array());
        }
        return file;
    }

    private static short sampleAt(byte[] bytes, int index) {
        return ByteBuffer.wrap(bytes, 44 + index * 2, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    @Test
    public void mixtureAveragesSinkAndSourceInTheEditedRegion() throws IOException {
        File source = wav("source.wav", 8000, (short) 16384);
        File sink = wav("sink.wav", 8000, (short) 0);
        File dest = new File(folder.getRoot(), "dest.wav");

        WavEditor editor = new WavEditorImpl();
        assertTrue(editor.configure(source.getPath(), dest.getPath()));
        // 0.1 s of the sink, from its 0.5 s mark, is mixed into the source from 0.5 s on.
        assertTrue(editor.addSinkWavFile(new EditInfo(sink.getPath(), 500000, 500000, 100000, EditInfo.MIXTURE)));
        assertTrue(editor.perform());

        byte[] out = Files.readAllBytes(dest.toPath());
        assertEquals(source.length(), out.length);
        assertEquals(16384, sampleAt(out, 3999));
        assertEquals(8191, sampleAt(out, 4000));
        assertEquals(8191, sampleAt(out, 4799));
        assertEquals(16384, sampleAt(out, 4800));
    }

    @Test
    public void emptyFillerWritesHeaderAndSilenceOfWholeFrames() throws IOException {
        File file = new File(folder.getRoot(), "empty.wav");
        // 250 ms of stereo 16-bit at 8 kHz: 0.25 × 32000 = 8000 bytes.
        assertTrue(WavFillerCreater.createEmptyWavFiller(file.getPath(), 2, 8000, 16, 250).fill());

        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(44 + 8000, bytes.length);
        WavInfo info = WavHeaderParser.parseWavHeader(WavHeaderParser.readWavHeader(file.getPath()));
        assertEquals(2, info.channels);
        assertEquals(32000, info.bytePerSec);
        assertEquals(8000, info.audioSize);
        assertEquals(0, sampleAt(bytes, 100));
    }
}
