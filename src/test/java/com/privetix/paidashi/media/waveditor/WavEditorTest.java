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
 * WAV files of 8 kHz mono 16-bit PCM (16000 bytes a second), or of the sample width a case names,
 * made by the test.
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

    /** Mixes one second of 8 kHz mono sink samples over the source's first half second. */
    private byte[] mixed(int bits, int sourceValue, int sinkValue) throws IOException {
        File[] files = new File[2];
        int[] values = {sourceValue, sinkValue};
        for (int f = 0; f < 2; f++) {
            WavInfo info = new WavInfo();
            info.channels = 1;
            info.sampleRate = 8000;
            info.bytePerSec = 8000 * bits / 8;
            info.bits = bits;
            info.audioSize = info.bytePerSec;
            info.headerSize = 44;
            info.subchunk1Size = 16;
            byte[] data = new byte[info.audioSize];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (values[f] >> (8 * (i % (bits / 8))));
            }
            files[f] = folder.newFile("in" + f + "_" + bits + ".wav");
            try (FileOutputStream out = new FileOutputStream(files[f])) {
                out.write(WavHeaderPacker.packWavHeader(info));
                out.write(data);
            }
        }
        File dest = new File(folder.getRoot(), "dest" + bits + ".wav");
        WavEditor editor = new WavEditorImpl();
        assertTrue(editor.configure(files[0].getPath(), dest.getPath()));
        assertTrue(editor.addSinkWavFile(new EditInfo(files[1].getPath(), 0, 0, 500000, EditInfo.MIXTURE)));
        assertTrue(editor.perform());
        return Files.readAllBytes(dest.toPath());
    }

    @Test
    public void mixtureAveragesWholeSamplesOfEightAndTwentyFourBits() throws IOException {
        // 8-bit samples are unsigned around 128: 144 (+16) and 112 (-16) average to 128.
        byte[] out = mixed(8, 0x90, 0x70);
        assertEquals(0x80, out[44 + 3999] & 0xff);
        assertEquals(0x90, out[44 + 4000] & 0xff);
        // 24-bit: 0.125 and 0.375 of full scale average to 0.25 × 8388607 = 2097151; sample 3999
        // lies past the first 8192 bytes.
        out = mixed(24, 0x100000, 0x300000);
        assertEquals(2097151, (out[44 + 3999 * 3] & 0xff) | (out[44 + 3999 * 3 + 1] & 0xff) << 8 | out[44 + 3999 * 3 + 2] << 16);
        assertEquals(0x10, out[44 + 4000 * 3 + 2]);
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

    @Test
    public void emptyFillerOfThirtySixMinutesWritesAllItsSilence() throws IOException {
        File file = new File(folder.getRoot(), "long.wav");
        // 36 minutes of mono 8-bit at 8 kHz: 2160 s × 8000 = 17280000 bytes.
        assertTrue(WavFillerCreater.createEmptyWavFiller(file.getPath(), 1, 8000, 8, 36 * 60 * 1000).fill());

        assertEquals(44 + 17280000, file.length());
        WavInfo info = WavHeaderParser.parseWavHeader(WavHeaderParser.readWavHeader(file.getPath()));
        assertEquals(17280000, info.audioSize);
    }
}
