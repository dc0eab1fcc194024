package com.privetix.paidashi.media.wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * WAV files of 8 kHz mono 16-bit PCM (16000 bytes a second), or of the sample width a case names,
 * made by the test.
 */
public class WavSplicerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes a WAV of the given number of samples, each sample set to value. */
    private File wav(String name, int samples, short value) throws IOException {
        WavHeader info = new WavHeader();
        info.channels = 1;
        info.sampleRate = 8000;
        info.bytePerSec = 16000;
        info.bits = 16;
        info.audioSize = samples * 2;
        info.headerSize = 44;
        info.riffSize = 16;
        File file = folder.newFile(name);
        ByteBuffer data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            data.putShort(value);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavHeaderWriter.buildHeader(info));
            out.write(data.array());
        }
        return file;
    }

    private static int intAt(byte[] bytes, int offset) {
        return ByteBuffer.wrap(bytes, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static short sampleAt(byte[] bytes, int index) {
        return ByteBuffer.wrap(bytes, 44 + index * 2, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    @Test
    public void silentWavHasHeaderSizesOfWholeSampleFrames() throws IOException {
        File file = new File(folder.getRoot(), "silence.wav");
        // 1063 µs at 16000 B/s is 17.008 bytes, which rounds down to 16 bytes (8 samples).
        assertTrue(WavJobFactory.create(file.getPath(), 1063, 8000, 1, 16).execute());

        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(44 + 16, bytes.length);
        assertEquals(36 + 16, intAt(bytes, 4));
        assertEquals(16, intAt(bytes, 40));
        WavHeader header = WavHeaderReader.parseHeader(WavHeaderReader.readHeaderBytes(file.getPath()));
        assertEquals(16, header.audioSize);
        assertEquals(1000, header.totalDuration);
    }

    @Test
    public void replaceStepSplicesSinkSamplesIntoTheirRegion() throws IOException {
        File source = wav("source.wav", 8000, (short) 100);
        File sink = wav("sink.wav", 4000, (short) -200);
        File dest = new File(folder.getRoot(), "dest.wav");

        DefaultWavSplicer splicer = new DefaultWavSplicer();
        assertTrue(splicer.configure(source.getPath(), dest.getPath()));
        // 0.1 s of the sink, taken from its start, replaces the source from 0.25 s on.
        assertTrue(splicer.addSinkFile(new TrackInfo(sink.getPath(), 0, 250000, 100000, 1)));
        assertTrue(splicer.mix());

        byte[] out = Files.readAllBytes(dest.toPath());
        assertEquals(source.length(), out.length);
        assertEquals(36 + 16000, intAt(out, 4));
        assertEquals(16000, intAt(out, 40));
        assertEquals(100, sampleAt(out, 1999));
        assertEquals(-200, sampleAt(out, 2000));
        assertEquals(-200, sampleAt(out, 2799));
        assertEquals(100, sampleAt(out, 2800));
        assertEquals(100, sampleAt(out, 7999));
    }

    @Test
    public void overlappingEditsAndOtherFormatsAreRefused() throws IOException {
        File source = wav("source.wav", 8000, (short) 1);
        File sink = wav("sink.wav", 8000, (short) 2);
        File stereo = folder.newFile("stereo.wav");
        try (FileOutputStream out = new FileOutputStream(stereo)) {
            out.write(Files.readAllBytes(sink.toPath()));
        }
        // Channel count 2 in the fmt chunk makes the sink's format differ from the source's.
        try (RandomAccessFile raf = new RandomAccessFile(stereo, "rw")) {
            raf.seek(22);
            raf.write(2);
        }

        DefaultWavSplicer splicer = new DefaultWavSplicer();
        assertTrue(splicer.configure(source.getPath(), new File(folder.getRoot(), "d.wav").getPath()));
        assertTrue(splicer.addSinkFile(new TrackInfo(sink.getPath(), 0, 100000, 200000, 1)));
        assertEquals(false, splicer.addSinkFile(new TrackInfo(sink.getPath(), 0, 200000, 200000, 1)));
        assertEquals(false, splicer.addSinkFile(new TrackInfo(stereo.getPath(), 0, 500000, 100000, 1)));
    }

    @Test
    public void sourceShorterThanItsHeaderStatesFailsTheMix() throws IOException {
        File source = wav("source.wav", 8000, (short) 100);
        // The header still states 8000 samples, but only 2000 are left in the file.
        try (RandomAccessFile raf = new RandomAccessFile(source, "rw")) {
            raf.setLength(44 + 4000);
        }
        File sink = wav("sink.wav", 4000, (short) -200);
        File dest = new File(folder.getRoot(), "dest.wav");

        DefaultWavSplicer splicer = new DefaultWavSplicer();
        assertTrue(splicer.configure(source.getPath(), dest.getPath()));
        assertTrue(splicer.addSinkFile(new TrackInfo(sink.getPath(), 0, 50000, 50000, 1)));
        assertFalse(splicer.mix());
        assertFalse(dest.exists());
    }

    /** Writes an 8 kHz mono WAV of the given sample width, each sample the low bytes of value. */
    private File wav(String name, int bits, int samples, int value) throws IOException {
        WavHeader info = new WavHeader();
        info.channels = 1;
        info.sampleRate = 8000;
        info.bytePerSec = 8000 * bits / 8;
        info.bits = bits;
        info.audioSize = samples * bits / 8;
        info.headerSize = 44;
        info.riffSize = 16;
        File file = folder.newFile(name);
        byte[] data = new byte[info.audioSize];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (value >> (8 * (i % (bits / 8))));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavHeaderWriter.buildHeader(info));
            out.write(data);
        }
        return file;
    }

    @Test
    public void mixAveragesWholeSamplesOfEightAndTwentyFourBits() throws IOException {
        // 8-bit samples are unsigned around 128: 144 (+16) and 112 (-16) average to 128.
        File source = wav("source8.wav", 8, 8000, 0x90);
        File sink = wav("sink8.wav", 8, 8000, 0x70);
        File dest = new File(folder.getRoot(), "dest8.wav");
        DefaultWavSplicer splicer = new DefaultWavSplicer();
        assertTrue(splicer.configure(source.getPath(), dest.getPath()));
        assertTrue(splicer.addSinkFile(new TrackInfo(sink.getPath(), 0, 0, 500000, 2)));
        assertTrue(splicer.mix());
        byte[] out = Files.readAllBytes(dest.toPath());
        assertEquals(0x80, out[44 + 3999] & 0xff);
        assertEquals(0x90, out[44 + 4000] & 0xff);

        // 24-bit: 0.125 and 0.375 of full scale average to 0.25, that is 0.25 × 8388607 = 2097151.
        source = wav("source24.wav", 24, 8000, 0x100000);
        sink = wav("sink24.wav", 24, 8000, 0x300000);
        dest = new File(folder.getRoot(), "dest24.wav");
        splicer = new DefaultWavSplicer();
        assertTrue(splicer.configure(source.getPath(), dest.getPath()));
        assertTrue(splicer.addSinkFile(new TrackInfo(sink.getPath(), 0, 0, 500000, 2)));
        assertTrue(splicer.mix());
        out = Files.readAllBytes(dest.toPath());
        // Sample 3999 lies past the first 8192 bytes of the region.
        int mixed = (out[44 + 3999 * 3] & 0xff) | (out[44 + 3999 * 3 + 1] & 0xff) << 8 | out[44 + 3999 * 3 + 2] << 16;
        assertEquals(2097151, mixed);
        assertEquals(0x10, out[44 + 4000 * 3 + 2]);
    }

    @Test
    public void mixClippedToTheEndOfALongSinkSucceeds() throws IOException {
        // 8400053 samples is about 17.5 minutes; the edit is clipped to the sink's end.
        File source = wav("source.wav", 8400053, (short) 100);
        File sink = wav("sink.wav", 8400053, (short) -200);
        File dest = new File(folder.getRoot(), "dest.wav");

        DefaultWavSplicer splicer = new DefaultWavSplicer();
        assertTrue(splicer.configure(source.getPath(), dest.getPath()));
        assertTrue(splicer.addSinkFile(new TrackInfo(sink.getPath(), 0, 0, 1100000000, 2)));
        assertTrue(splicer.mix());
        assertEquals(source.length(), dest.length());
    }

    @Test
    public void headerOfFortyMinutesGivesItsWholeDuration() {
        WavHeader info = new WavHeader();
        info.channels = 1;
        info.sampleRate = 8000;
        info.bytePerSec = 16000;
        info.bits = 16;
        info.audioSize = 16000 * 2400;
        info.headerSize = 44;
        info.riffSize = 16;
        WavHeader header = WavHeaderReader.parseHeader(WavHeaderWriter.buildHeader(info));
        assertEquals(2400000000L, header.totalDuration);
    }
}
