package com.privetix.paidashi.media.wav;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the destination WAV from the source WAV, with edit regions taken from sink WAV files.
 * Step 1 replaces the region with sink bytes; any other step averages sink and source. All other
 * bytes are copied unchanged. Every sink must match the source's channels, sample rate and bit
 * depth.
 */
public class DefaultWavSplicer implements WavSplicer {

    private WavHeader sourceInfo;
    private String sourcePath;
    private String destPath;
    /**
     * Kept sorted by ascending target offset, so mix can read the source once from front to back.
     */
    private List<SinkEdit> sinkEdits;
    private boolean configured;

    public DefaultWavSplicer() {
        configured = false;
        sinkEdits = new ArrayList<DefaultWavSplicer.SinkEdit>();
    }


    @Override
    public boolean configure(String sourceWavFile, String destWavFile) {
        // Only the name is checked here; the content is checked when the header is parsed.
        if (null == sourceWavFile || !sourceWavFile.contains(".wav")) {
            System.err.println("input sourceWavFile(" + sourceWavFile + ") is invalid");
            return false;
        }

        if (null == destWavFile || !destWavFile.contains(".wav")) {
            System.err.println("input destWavFile(" + destWavFile + ") is invalid");
            return false;
        }

        // A second configure fails until reset is called.
        if (configured) {
            System.err.println("already configured");
            return false;
        }

        byte[] headerByte = WavHeaderReader.readHeaderBytes(sourceWavFile);
        if (headerByte == null) {
            System.err.println("can not read wav header from file: " + sourceWavFile);
            return false;
        }
        sourceInfo = WavHeaderReader.parseHeader(headerByte);
        if (null == sourceInfo) {
            System.err.println("can not parse wav header from source file: " + sourceWavFile);
            return false;
        }
        this.sourcePath = new String(sourceWavFile);
        this.destPath = new String(destWavFile);
        configured = true;
        System.out.println("configure successfully.");
        return true;
    }


    /**
     * Must follow configure, because the format and range checks read the source header.
     */
    @Override
    public boolean addSinkFile(TrackInfo sinkWavFile) {

        if (null == sinkWavFile) {
            System.err.println("input editInfo object is null.");
            return false;
        }

        byte[] headerByte = WavHeaderReader.readHeaderBytes(sinkWavFile.getLabel());
        if (headerByte == null) {
            System.err.println("can not read wav header from sink file: " + sinkWavFile.getLabel());
            return false;
        }
        WavHeader sinkInfo = WavHeaderReader.parseHeader(headerByte);
        if (null == sinkInfo) {
            System.err.println("can not parse wav header from sink file: " + sinkWavFile.getLabel());
            return false;
        }

        if (!isSameFormat(this.sourceInfo, sinkInfo)) {
            System.err.println("the audio info is dismatch with source audio info");
            return false;
        }

        // checkEditRange may shorten the caller's TrackInfo length in place.
        if (!checkEditRange(sinkWavFile, sinkInfo)) {
            System.err.println("the edit info is invalid");
            return false;
        }


        // The private overload inserts the edit in offset order.
        this.addSinkFile(new SinkEdit(sinkWavFile, sinkInfo));

        System.out.println("add sink file info successfully");
        return true;
    }

    /**
     * Streams the source into the destination in one forward pass. The source header is copied
     * verbatim, so the destination keeps the source's size fields. On any failure the destination
     * file is deleted.
     */
    @Override
    public boolean mix() {
        if (!this.configured) {
            System.err.println("have not configured");
            return false;
        }

        if (this.sinkEdits.isEmpty()) {
            System.err.println("have not added any sink wav file");
            return false;
        }

        // All source positions below are counted from the start of the file, header included.
        int headerSize = this.sourceInfo.headerSize;

        int posBegin_source; //mix source中的开始byte
        int posEnd_source; //mix source中的结束byte
        int posBegin_sink; //被mix的sink中的开始byte
        int posEnd_sink; //被mix的sink中的结束byte

        boolean res = false;
        InputStream source = null;
        OutputStream dest = null;
        try {
            source = new FileInputStream(this.sourcePath);
            dest = new FileOutputStream(this.destPath);
        } catch (Exception ex) {
            System.err.println("catch exception when opening file");
            ex.printStackTrace();
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        res = true;
        int mixOffsetEnd_source = 0;
        Iterator<SinkEdit> iter = this.sinkEdits.iterator();
        while (iter.hasNext()) {
            SinkEdit sinkEdit = iter.next();
            // All three values are in microseconds.
            int localTS = sinkEdit.sink.getIndex(); // sink文件，用户选择的播放起始时间戳
            int targetTS = sinkEdit.sink.getOffset(); // 放置区间，在原文本中放置begin位置所对应的时间戳
            int editDuration = sinkEdit.sink.getLength(); // 放置区间，在原文本中放置文本的duration

            // The sink's byte rate is used for both files; the format check makes it equal to the
            // source's.
            int localBitRate = sinkEdit.format.bytePerSec;
            int localHeaderSize = sinkEdit.format.headerSize; // sink文件wav header即content的偏移byte
            int localByteSize = (sinkEdit.format.channels * sinkEdit.format.bits) / 8; // 每个采样点占的byte大小
            // 放置片段，在sink文本中sink文本的byte大小
            int sinkSize = (int) (editDuration / 1000000.0 * localBitRate);
            // Rounded down to whole sample frames so channels stay aligned. For example, 125 µs at
            // 176400 B/s gives 22 bytes, rounded to 20.
            sinkSize = (sinkSize / localByteSize) * localByteSize;

            // The read start in the sink is its header size plus the frame-aligned byte offset of
            // localTS.
            posBegin_sink = localHeaderSize + ((int) (localTS / 1000000.0 * localBitRate) / localByteSize) * localByteSize;
            posEnd_sink = posBegin_sink + sinkSize;
            // 放置区间，在原文本中的byte偏移
            int targetOffset = (int) (targetTS / 1000000.0 * localBitRate);
            targetOffset = (targetOffset / localByteSize) * localByteSize;
            // Region start in the source file: the source header size plus the frame-aligned
            // target offset.
            posBegin_source = headerSize + targetOffset;
            posEnd_source = posBegin_source + sinkSize;

            System.out.println("posBegin_sink = " + String.valueOf(posBegin_sink)); //调试用
            System.out.println("posEnd_sink = " + String.valueOf(posEnd_sink));
            System.out.println("posBegin_source = " + String.valueOf(posBegin_source));
            System.out.println("posEnd_source = " + String.valueOf(posEnd_source));


            // Copies the untouched source between the end of the previous edit and the start of
            // this one. Edits are sorted and never overlap, so the gap is never negative.
            if (mixOffsetEnd_source < posBegin_source) {
                res = copyBytes(source, dest, posBegin_source - mixOffsetEnd_source);
                if (!res) {
                    break;
                }
            }
            // The position the source stream will reach once this edit is written.
            mixOffsetEnd_source = posEnd_source;


            InputStream sinkStream;
            try {
                sinkStream = new FileInputStream(sinkEdit.sink.getLabel());
                sinkStream.skip(posBegin_sink);
            } catch (Exception ex) {
                System.err.println("catch exception when opening file: " + sinkEdit.sink.getLabel());
                ex.printStackTrace();
                res = false;
                break;
            }
            // When replacing, the source is skipped by the same span so later gaps stay aligned;
            // mixBytes consumes the source itself.
            if (sinkEdit.sink.getStep() == 1) {
                res = copyBytes(sinkStream, dest, (posEnd_sink - posBegin_sink));
                try {
                    source.skip((posEnd_sink - posBegin_sink));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                res = mixBytes(source, sinkStream, dest, posEnd_sink - posBegin_sink);
            }

            try {
                sinkStream.close();
            } catch (Exception ex) {
                System.err.println("catch exception when closing file: " + sinkEdit.sink.getLabel());
                ex.printStackTrace();
            }

            if (!res) {
                break;
            }
        }

        // Copies the source tail after the last edit; the source length is its header size plus
        // audioSize.
        if (res && mixOffsetEnd_source < (sourceInfo.audioSize + sourceInfo.headerSize)) {
            res = copyBytes(source, dest, (sourceInfo.audioSize + sourceInfo.headerSize) - mixOffsetEnd_source);
        }

        try {
            source.close();
            dest.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Removes the partial output so no half-written file remains.
        if (!res) {
            deleteFile(this.destPath);
        }

        return res;
    }

    /**
     * Clears configuration and edits so configure can be called again.
     */
    @Override
    public void reset() {
        this.configured = false;
        this.sourceInfo = null;
        this.sinkEdits.clear();
    }

    /**
     * Only channels, sample rate and bit depth are compared; the header sizes may differ.
     */
    private boolean isSameFormat(WavHeader wavInfo1, WavHeader wavInfo2) {
        if ((wavInfo1.channels == wavInfo2.channels) &&
                (wavInfo1.sampleRate == wavInfo2.sampleRate) &&
                (wavInfo1.bits == wavInfo2.bits)) {
            return true;
        } else {
            System.out.println("audio info is not same.");
            return false;
        }
    }

    /**
     * Rejects negative times, a non-positive length, starts at or past either file's end, and
     * overlaps with stored edits. The length is clipped to fit both files, for example a 5 s sink
     * with index 4 s and length 3 s gives length 1 s.
     */
    private boolean checkEditRange(TrackInfo editInfo, WavHeader sinkInfo) {
        int localTS = editInfo.getIndex(); // sink文件，用户选择的播放起始时间戳
        int targetTS = editInfo.getOffset(); // 放置区间，在原文本中放置begin位置所对应的时间戳
        int editDuration = editInfo.getLength(); // 放置区间，在原文本中放置文本的duration

        if ((localTS < 0) || (targetTS < 0)) {
            System.err.println("localBeginTS(" + String.valueOf(localTS) + ") or targetBeginTS(" + String.valueOf(targetTS) + ") is invalid");
            return false;
        }

        if (editDuration <= 0) {
            System.err.println("editDuration(" + String.valueOf(editDuration) + ") is invalid");
            return false;
        }

        if (sinkInfo.totalDuration <= localTS) {
            System.err.println("the edit duration(beginTS:" + String.valueOf(localTS)
                    + ",EditDuration:" + String.valueOf(editDuration) + ") exceed total duration( " + String.valueOf(sinkInfo.totalDuration)
                    + " ) of the sink wav(" + editInfo.getLabel() + ")");
            return false;
        }
        // Clip to the end of the sink.
        if (sinkInfo.totalDuration <= (localTS + editDuration)) {
            editDuration = (int) (sinkInfo.totalDuration - localTS);
        }

        if (sourceInfo.totalDuration <= (targetTS)) {
            System.err.println("the edit duration(beginTS:" + String.valueOf(targetTS)
                    + " ,Duration:" + String.valueOf(editDuration) + ") exceed total duration( " + String.valueOf(sourceInfo.totalDuration)
                    + " ) of the source wav(" + this.sourcePath + ")");
            return false;
        }
        // Clip again to the end of the source.
        if (sourceInfo.totalDuration <= (targetTS + editDuration)) {
            editDuration = (int) (sourceInfo.totalDuration - targetTS);
        }
        int targetTSEnd = targetTS + editDuration;
        // check the edit region is overlapped or not
        Iterator<SinkEdit> iter = this.sinkEdits.iterator();
        while (iter.hasNext()) {
            SinkEdit sinkEdit = iter.next();
            int sinkBeginTS = sinkEdit.sink.getOffset();
            int sinkEndTS = sinkBeginTS + sinkEdit.sink.getLength();
            // Intervals are half-open, so edits that only touch at an endpoint are accepted.
            if (((targetTS < sinkEndTS) && (targetTSEnd > sinkBeginTS))) {
                System.err.println("the edit region[" + String.valueOf(targetTS) + "," + String.valueOf(targetTSEnd) +
                        "] of File(" + editInfo.getLabel() + ") is overlapped with [" +
                        String.valueOf(sinkBeginTS) + "," + String.valueOf(sinkEndTS) +
                        "] of File(" + sinkEdit.sink.getLabel() + ")");
                return false;
            }
        }

        // Writes the clipped length back, so mix uses it.
        if (editInfo.getLength() != editDuration) {
            editInfo.setLength(editDuration);
        }

        return true;
    }

    /**
     * Inserts before the first edit with a strictly greater offset, so the list stays sorted.
     */
    private void addSinkFile(SinkEdit sinkEdit) {
        Iterator<SinkEdit> iter = this.sinkEdits.iterator();
        while (iter.hasNext()) {
            SinkEdit sinkEdit_temp = iter.next();
            if (sinkEdit_temp.sink.getOffset() > sinkEdit.sink.getOffset()) {
                int position = this.sinkEdits.indexOf(sinkEdit_temp);
                this.sinkEdits.add(position, sinkEdit);
                return;
            }
        }

        this.sinkEdits.add(sinkEdit);
    }

    private boolean deleteFile(String filePath) {
        File f = new File(filePath);
        if (!f.isFile()) {
            return false;
        }
        if (!f.exists()) {
            return false;
        } else {
            f.delete();
            return true;
        }
    }

    /**
     * Reads of at most 8192 bytes until byteNum bytes are copied. Returns false on IOException or
     * if the input ends early.
     */
    private boolean copyBytes(InputStream inStream, OutputStream outStream, int byteNum) {
        int fileSize = byteNum;
        boolean res = true;
        byte writeData[] = new byte[8192];
        try {
            while (fileSize > 0) {
                int writeBufLen = inStream.read(writeData, 0, Math.min(fileSize, 8192));
                if (writeBufLen < 0) {
                    res = false;
                    break;
                }
                outStream.write(writeData, 0, writeBufLen);
                fileSize -= writeBufLen;
            }
        } catch (IOException e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

    /**
     * Averages two streams over byteNum bytes and writes the result. Both inputs advance by the
     * same amount.
     */
    private boolean mixBytes(InputStream inStream1, InputStream inStream2, OutputStream outStream, int byteNum) {
        int fileSize = byteNum;
        boolean res = true;
        byte inMixData1[] = new byte[8192];
        byte inMixData2[] = new byte[8192];
        byte outData[] = new byte[8192];
        float finalValue = 0;
        short mixValueF = 32767;
        final int sampleBytes = this.sourceInfo.bits / 8;

        int readSize1;
        int readSize2;
        int writeSize = 0;

        try {
            while (fileSize > 0) {
                if (fileSize > 8192) {
                    // Whole samples only, so none is split between two reads.
                    writeSize = 8192 / sampleBytes * sampleBytes;
                } else {
                    writeSize = fileSize;
                }
                readSize1 = inStream1.read(inMixData1, 0, writeSize);
                readSize2 = inStream2.read(inMixData2, 0, writeSize);
                // A short read fails the mix; nothing more is written.
                if (writeSize != readSize1 || writeSize != readSize2) {
                    System.err.println("readSize1: " + String.valueOf(readSize1) + " is different with readSize2: " + String.valueOf(readSize2));
                    res = false;
                    break;
                }
                if (this.sourceInfo.bits == 16) {
                    // Steps over 16-bit little-endian signed samples; writeSize is even because
                    // byte counts are frame-aligned.
                    for (int i = 0; i < writeSize; i += 2) {
                        final short a = (short) ((inMixData1[i + 1] << 8) + (inMixData1[i] & 0xff));
                        final float fNormalizedA = a / 32768f;

                        final short b = (short) ((inMixData2[i + 1] << 8) + (inMixData2[i] & 0xff));
                        final float fNormalizedB = b / 32768f;
                        // The average of two values in [-1, 1] stays in range. For example, 16384
                        // and 16384 give 0.5, which is written as 16383.
                        finalValue = (float) ((fNormalizedA + fNormalizedB) * 0.5);

                        //最终结果值最大值限定
                        if (finalValue > 1.0f) {
                            finalValue = 1.0f;
                        }
                        if (finalValue < -1.0f) {
                            finalValue = -1.0f;
                        }
                        // Scaled by 32767 so that +1.0 does not overflow a short.
                        final short s = (short) (finalValue * mixValueF);

                        outData[i + 1] = (byte) ((s >>> 8) & 0xff);
                        outData[i] = (byte) (s & 0xff);

                    }
                } else {
                    // Steps over whole little-endian samples, as the 16-bit branch does; 8-bit
                    // samples are unsigned with silence at 128, wider ones signed.
                    final float full = 1L << (this.sourceInfo.bits - 1);
                    for (int i = 0; i < writeSize; i += sampleBytes) {
                        int a = sampleBytes == 1 ? (inMixData1[i] & 0xff) - 128 : inMixData1[i + sampleBytes - 1];
                        int b = sampleBytes == 1 ? (inMixData2[i] & 0xff) - 128 : inMixData2[i + sampleBytes - 1];
                        for (int k = sampleBytes - 2; k >= 0; k--) {
                            a = (a << 8) + (inMixData1[i + k] & 0xff);
                            b = (b << 8) + (inMixData2[i + k] & 0xff);
                        }
                        float out = (float) ((a / full + b / full) * 0.5);
                        if (out > 1.0f) {
                            out = 1.0f;
                        }
                        if (out < -1.0f) {
                            out = -1.0f;
                        }
                        final int s = (int) (out * (full - 1)) + (sampleBytes == 1 ? 128 : 0);
                        for (int k = 0; k < sampleBytes; k++) {
                            outData[i + k] = (byte) (s >> (8 * k));
                        }
                    }
                }
                outStream.write(outData, 0, writeSize);

                fileSize -= writeSize;
            } //end while

        } catch (IOException e1) {
            res = false;
            e1.printStackTrace();
        }

        return res;
    }

    /**
     * Pairs an edit request with the parsed header of its sink file.
     */
    private class SinkEdit {
        public TrackInfo sink;
        public WavHeader format;

        public SinkEdit(TrackInfo sink, WavHeader format) {
            this.sink = sink;
            this.format = format;
        }
    }

}
