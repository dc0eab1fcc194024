/*
 * Builds a destination WAV by splicing segments of other WAV files into a source WAV in one
 * forward pass. configure must succeed first; it parses the source header and locks in the source
 * and destination paths until reset. Each addSinkWavFile call checks that the sink matches the
 * source format, clips its duration, rejects overlaps and keeps the edit list sorted by target
 * start. perform then copies the source gaps byte for byte, including its header, and for each
 * edit either replaces source bytes with sink bytes or writes their per-sample average. On failure
 * the destination file is deleted.
 */
package com.privetix.paidashi.media.waveditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WavEditorImpl implements WavEditor
{
    public WavEditorImpl()
    {
        // Starts with no edits and unconfigured.
        mSinkFileInfoList = new ArrayList<SinkFileInfo>();
    }

    @Override
    public boolean configure(String srcWavFile, String destWavFile)
    {
        // The check is a case-sensitive substring match, so "a.wav.bak" passes and "A.WAV" fails.
        if (null == srcWavFile || !srcWavFile.contains(".wav"))
        {
            System.err.println("input sourceWavFile(" + srcWavFile + ") is invalid");
            return false;
        }
        
        if (null == destWavFile || !destWavFile.contains(".wav"))
        {
            System.err.println("input destWavFile(" + destWavFile + ") is invalid");
            return false;
        }
        
        // A second configure is refused until reset clears the flag.
        if (configured)
        {
            System.err.println("already configured");
            return false;
        }
        
        // 从wav文件读取 wav 文件头
        byte[] header = WavHeaderParser.readWavHeader(srcWavFile);
        if (null == header)
        {
            System.err.println("can not read wav header from file: " + srcWavFile);
            return false;
        }

        // 解析 wav 文件头，获取主要特性以便于后面操作
        mSrcAudioInfo = WavHeaderParser.parseWavHeader(header);
        if (null == mSrcAudioInfo)
        {
            System.err.println("can not parse wav header from source file: " + srcWavFile);
            return false;
        }

        // Paths and format are stored only after both headers checks pass, so a failed call leaves
        // the editor unconfigured.
        mSrcWavFile = new String(srcWavFile);
        mDestWavFile = new String(destWavFile);
        configured = true;
        System.out.println("configure successfully.");
        return true;
    }
    
    @Override
    public boolean addSinkWavFile(EditInfo editInfo)
    {
        // Requires a prior successful configure, because the format and range checks read
        // mSrcAudioInfo and mSrcWavFile.
        if (null == editInfo)
        {
            System.err.println("input editInfo object is null.");
            return false;
        }
        
        // 从wav文件读取 wav 文件头
        byte[] header = WavHeaderParser.readWavHeader(editInfo.getFileName());
        if (null == header)
        {
            System.err.println("can not read wav header from sink file: " + editInfo.getFileName());
            return false;
        }

        // 解析 wav 文件头，获取主要特性以便于后面操作
        WavInfo sinkWavInfo = WavHeaderParser.parseWavHeader(header);
        if (null == sinkWavInfo)
        {
            System.err.println("can not parse wav header from sink file: " + editInfo.getFileName());
            return false;
        }
        
        if (!verifyAudioInfo(mSrcAudioInfo, sinkWavInfo))
        {
            System.err.println("the audio info is dismatch with source audio info");
            return false;
        }
        
        // verifyEditInfo may shorten the caller's EditInfo duration in place before it is stored.
        if (!verifyEditInfo(editInfo, sinkWavInfo))
        {
            System.err.println("the edit info is invalid");
            return false;
        }
        
        // insert into the list
        insertIntoList(new SinkFileInfo(editInfo, sinkWavInfo));
        System.out.println("add sink file info successfully");
        return true;
    }

    /*
     * 这是主要的编辑函数
     * 主要实现逻辑说明:
     * 1.打开源文件用于Read, 打开目标文件用于write
     * 2.设初始的头指针 copyPos = 0，按顺序循环编辑控制序列 （c_i）
     *   (1) 将源文件的[copyPos, posBegin_source] 拷贝到目标文件
     *   (2) OVERLAY: 将 sinkFile 中相应的数据copy进目标文件, 同时源文件跳过同样长度
     *       MIXTURE: 将源文件与 sinkFile 中相应的数据混音后写进目标文件
     *   (3) copyPos = posEnd_source
     * 3.当编辑序列（C-i） 结束后，
     *      (a) 如果源文件还有数据，就copy到目标文件
     *      (b) 关闭源文件和目标文件。
     * 4.失败时删除目标文件。
     */
    @Override
    public boolean perform()
    {
        // Both checks come before any file is opened, so a refused call leaves the destination
        // untouched.
        if (!configured)
        {
            System.err.println("have not configured");
            return false;
        }
        
        if (mSinkFileInfoList.isEmpty())
        {
            System.err.println("have not added any sink wav file");
            return false;
        }

        // 打开源文件和目标文件
        int copyPos = 0;
        boolean ret = true;
        InputStream  srcStream  = null;
        FileOutputStream destStream = null;
        try{
            srcStream   = new FileInputStream(mSrcWavFile);
            destStream  = new FileOutputStream(mDestWavFile);
        }catch(Exception e){
            System.err.println("catch exception when opening file");
            e.printStackTrace();
            try{
                if (null != srcStream) srcStream.close();
            }catch(Exception ce){
                ce.printStackTrace();
            }
            return false;
        }
        
        InputStream sinkStream = null;
        for(SinkFileInfo fileInfo: mSinkFileInfoList)
        {
            EditInfo editInfo = fileInfo.editInfo;
            int local_begin_ts = editInfo.getLocalBeginTS();
            int target_begin_ts = editInfo.getTargetBeginTS();
            int length_ts      = editInfo.getEditDuration();
            
            int bytePerSec = fileInfo.wavInfo.bytePerSec;
            int sinkHeaderSize = fileInfo.wavInfo.headerSize;
            // Bytes per frame. For example, stereo 16-bit gives 2*16/8 = 4.
            int frame_size = fileInfo.wavInfo.channels * fileInfo.wavInfo.bits / 8;
            
            // Example with 88200 bytes/s and frame 2: 333333 µs gives 29399.97, truncated to
            // 29399, then rounded down to the frame as 29398.
            int copy_size_sink = (int)((length_ts / 1E6) * bytePerSec);
            copy_size_sink = (copy_size_sink / frame_size) * frame_size;
            // The cast happens before the division, so the offset is floored to a whole frame.
            // Adding the header makes it an absolute file offset, so the sink header is skipped.
            int posBegin_sink  = sinkHeaderSize + (int)((local_begin_ts / 1E6) * bytePerSec) / frame_size * frame_size;
            int posEnd_sink    = posBegin_sink + copy_size_sink;
            
            // Source positions use the sink's bytePerSec and frame size; addSinkWavFile admitted
            // only sinks whose channels, sample rate and bits match the source.
            int posBegin_source  = mSrcAudioInfo.headerSize + (int)((target_begin_ts / 1E6) * bytePerSec) / frame_size * frame_size;
            int posEnd_source    = posBegin_source + copy_size_sink;
            
            System.out.println("posBegin_sink = " + String.valueOf(posBegin_sink));
            System.out.println("posEnd_sink = " + String.valueOf(posEnd_sink));
            System.out.println("posBegin_source = " + String.valueOf(posBegin_source));
            System.out.println("posEnd_source = " + String.valueOf(posEnd_source));
            
            // Adjacent edits give copyPos == posBegin_source, so nothing is copied. The first pass
            // copies from 0, which carries the source header into the destination unchanged.
            if (copyPos < posBegin_source)
            {   
                ret = copyData(srcStream, destStream, posBegin_source - copyPos);
                if (!ret) break;
            }
                        
            try{
                //打开 sink 文件，跳到开始读取的位置
                sinkStream = new FileInputStream(editInfo.getFileName());
                sinkStream.skip(posBegin_sink);
            }catch(Exception e){
                System.err.println("catch exception when opening file: " + editInfo.getFileName());
                e.printStackTrace();
                ret = false;
                break;
            }
            
            // Any operation value other than OVERLAY takes the mixing branch.
            if (EditInfo.OVERLAY == editInfo.getOperation())
            {
                ret = copyData(sinkStream, destStream, posEnd_sink - posBegin_sink);
                // The same byte count is skipped in the source, so its stream position lines up
                // with posEnd_source, which becomes copyPos.
                long need_skip = posEnd_sink - posBegin_sink;
                try
                {
                    //同时也要在源文件中跳过这段
                    srcStream.skip(need_skip);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                ret = mixData(srcStream, sinkStream, destStream, posEnd_sink - posBegin_sink);
            }
            
            try{
                // The sink stream is closed before the failure check, so a failed copy or mix does
                // not leave it open.
                sinkStream.close();
            }catch(Exception e){
                System.err.println("catch exception when closing file: " + editInfo.getFileName());
                e.printStackTrace();
            }
            
            // copy 过程失败，退出处理
            if (!ret)
            {
                break;
            }
            
            // 重新设置 copyPos（游标位置）
            copyPos = posEnd_source;
        }
        
        // copy 最后一段数据
        if (ret && copyPos < mSrcAudioInfo.audioSize + mSrcAudioInfo.headerSize)
        {
            // Copies through headerSize + audioSize; example: header 44, audio 1000 and copyPos
            // 600 copy 444 bytes.
            ret = copyData(srcStream, destStream, mSrcAudioInfo.audioSize + mSrcAudioInfo.headerSize - copyPos);
        }
        
        //最后关闭流文件
        try {
            // Both streams are closed on success and failure alike; the destination must be closed
            // before deleteFile runs.
            srcStream.close();
            destStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (!ret)
        {
            //编辑失败，请删除目标文件
            deleteFile(mDestWavFile);
        }
        
        return ret;
    }
    
    @Override
    public void reset()
    {
        // The paths are left as they are; the next configure overwrites them.
        configured = false;
        mSrcAudioInfo = null;
        mSinkFileInfoList.clear();
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    private boolean verifyAudioInfo(WavInfo srcAudioInfo, WavInfo sinkAudioInfo)
    {
        // Bytes are copied or mixed without conversion, so channels, sample rate and bits must be
        // identical.
        if ((srcAudioInfo.channels != sinkAudioInfo.channels)
                || (srcAudioInfo.sampleRate != sinkAudioInfo.sampleRate)
                || (srcAudioInfo.bits != sinkAudioInfo.bits))
        {
            System.out.println("audio info is not same.");
            return false;
        }
        
        return true;
    }
    
    /**
     * Here srcAudioInfo is the sink file's WavInfo, as passed by addSinkWavFile; mSrcAudioInfo is
     * the source.
     */
    private boolean verifyEditInfo(EditInfo editInfo, WavInfo srcAudioInfo)
    {
        final int localBeginTS = editInfo.getLocalBeginTS();
        final int targetBeginTS = editInfo.getTargetBeginTS();
        final int editDurationTS = editInfo.getEditDuration();
        
        if (localBeginTS < 0 || targetBeginTS < 0)
        {
            System.err.println("localBeginTS(" + String.valueOf(localBeginTS) + ") or targetBeginTS("
                    + String.valueOf(targetBeginTS) + ") is invalid");
            return false;
        }
        
        if (editDurationTS <= 0)
        {
            System.err.println("editDuration(" + String.valueOf(editDurationTS) + ") is invalid");
            return false;            
        }
        
        if (srcAudioInfo.totalDuration <= localBeginTS)
        {
            System.err.println("the edit duration(beginTS:" + String.valueOf(localBeginTS)
                    + ",EditDuration:" + String.valueOf(editDurationTS) + ") exceed total duration( "
                    + String.valueOf(srcAudioInfo.totalDuration) + " ) of the sink wav("
                    + editInfo.getFileName() + ")");
            return false;
        }
        
        /* do not return error information when exceed the total duration */
        int editDuration = editDurationTS;
        // Example: sink total 5000000, local start 4000000 and duration 2000000 are clipped to
        // 1000000.
        if (srcAudioInfo.totalDuration <= localBeginTS + editDurationTS)
        {
            editDuration = (int) (srcAudioInfo.totalDuration - localBeginTS);
        }

        if (mSrcAudioInfo.totalDuration <= targetBeginTS)
        {
            System.err.println("the edit duration(beginTS:" + String.valueOf(targetBeginTS)
                    + " ,Duration:" + String.valueOf(editDuration) + ") exceed total duration( "
                    + String.valueOf(mSrcAudioInfo.totalDuration) + " ) of the source wav("
                    + mSrcWavFile + ")");
            return false;
        }
        
        /* do not return error information when exceed the total duration */
        if (mSrcAudioInfo.totalDuration <= targetBeginTS + editDuration)
        {
            editDuration = (int) (mSrcAudioInfo.totalDuration - targetBeginTS);
        }
        
        int editEnd = targetBeginTS + editDuration;
        for (SinkFileInfo sinkFileInfo : mSinkFileInfoList)
        {
            int savedBegin = sinkFileInfo.editInfo.getTargetBeginTS();
            int savedEnd = savedBegin + sinkFileInfo.editInfo.getEditDuration();
            // Regions are half-open [begin, end). An edit starting exactly at a saved end does not
            // count as overlapping.
            if ((targetBeginTS < savedEnd) && (editEnd > savedBegin))
            {
                //有重叠
                System.err.println("the edit region[" + String.valueOf(targetBeginTS)
                        + "," + String.valueOf(editEnd) + "] of File(" + editInfo.getFileName()
                        + ") is overlapped with [" + String.valueOf(savedBegin) + "," +
                        String.valueOf(savedEnd) + "] of File(" + sinkFileInfo.editInfo.getFileName() + 
                        ")");
                return false;
            }
        }
        
        // The clipped length is written back so perform computes byte sizes from it.
        if (editInfo.getEditDuration() != editDuration)
        {
            // modify
            editInfo.setEditDuration(editDuration);
        }
        
        return true;
    }

    /**
     * Inserts before the first entry with a strictly larger target start, keeping the list
     * ascending. perform depends on this because it reads the source forward only. Example: starts
     * [0, 2000000] and a new 1000000 go to index 1. Returning right after add avoids further
     * iteration over the modified list.
     */
    private void insertIntoList(SinkFileInfo sinkFileInfo)
    {
        for (SinkFileInfo savedSinkInfo : mSinkFileInfoList)
        {
            if (savedSinkInfo.editInfo.getTargetBeginTS() > sinkFileInfo.editInfo.getTargetBeginTS())
            {
                //找到位置
                int index = mSinkFileInfoList.indexOf(savedSinkInfo);
                mSinkFileInfoList.add(index, sinkFileInfo);
                return;
            }
        }
        
        mSinkFileInfoList.add(sinkFileInfo);
    }
    /**
     * Returns true only when the path names a regular file, which implies it exists.
     */
    private boolean deleteFile(String filePath)
    {
        boolean result = false;
        File destFile = new File(filePath);
        if (destFile.isFile() && destFile.exists())
        {
            destFile.delete();
            result = true;
        }
        
        return result;
    }
    
    /**
     * Copies exactly sizeInBytes or fails at early end of stream. The second loop limits each read
     * to the remainder, so no source bytes past the requested count are consumed and copyPos stays
     * accurate. Example: 20000 bytes means reads of up to 8192 while more than 8192 remain, then
     * bounded reads.
     */
    private boolean copyData(final InputStream src, final OutputStream dest, int sizeInBytes)
    {
        final int bufferSize = 8192;
        byte[] buffer = new byte[bufferSize];
        
        boolean result = true;
        try
        {
            while(sizeInBytes > bufferSize)
            {
                int byteRead = src.read(buffer);
                if (byteRead < 0) throw new IOException("unexpected end of stream");
                dest.write(buffer, 0, byteRead);
                sizeInBytes -= byteRead;
            }
            
            while (sizeInBytes > 0)
            {
                int byteRead = src.read(buffer, 0, sizeInBytes);
                if (byteRead < 0) throw new IOException("unexpected end of stream");
                dest.write(buffer, 0, byteRead);
                sizeInBytes -= byteRead;
            }
        } catch (IOException e)
        {
            result = false;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads up to size bytes, stopping early only at end of stream. Returns the count read.
     */
    private int readFully(final InputStream in, byte[] buffer, int size) throws IOException
    {
        int total = 0;
        while (total < size)
        {
            // read may return fewer bytes than asked, so the loop keeps filling from offset total.
            int n = in.read(buffer, total, size - total);
            if (n < 0) break;
            total += n;
        }
        return total;
    }

    private boolean mixData(
            final InputStream  src, 
            final InputStream  sink,
            final OutputStream dest,
            int sizeInBytes)
    {
        int readSize1 = 0;
        // For 16-bit the chunk is 8192 bytes, and for 24-bit it is 8190. Since the edit size is a
        // whole number of frames, the last chunk also holds whole samples.
        final int sampleBytes = mSrcAudioInfo.bits / 8;
        // Whole samples only, so none is split between two reads.
        final int bufferSize = 8192 / sampleBytes * sampleBytes;
        byte[] src_buff = new byte[bufferSize];
        byte[] sink_buff = new byte[bufferSize];

        /* 循环处理音频数据 */
        boolean result = true;
        while (sizeInBytes > 0)
        {
            try{
                //每次最多处理 8K
                int process_size = (sizeInBytes > bufferSize) ? bufferSize : sizeInBytes; 
                // Both streams must deliver the full chunk; a short read from either, such as the
                // end of the file, fails the whole mix.
                readSize1 = readFully(src, src_buff, process_size);
                int readSize2 = readFully(sink, sink_buff, process_size);
                
                if (process_size != readSize1 || process_size != readSize2)
                {
                    System.err.println("readSize1: " + String.valueOf(readSize1)
                            + " is different with readSize2: " + String.valueOf(readSize2));
                    result = false;
                    break;
                }
                
                /* 处理叠加的音频数据 -------*/
                if (16 == mSrcAudioInfo.bits)
                {
                    for (int i = 0; i < process_size; i += 2)
                    {
                        // Little-endian assembly: bytes 0x34 then 0x12 give 0x1234 = 4660.
                        short value_src = (short)(((src_buff[i + 1] << 8) & 0xff00)
                                + (src_buff[i] & 0x00ff));
                        
                        short value_sink = (short)(((sink_buff[i + 1] << 8) & 0xff00)
                                + (sink_buff[i] & 0x00ff));
                        
                        float f_value_src = (float)value_src / 32768f;
                        float f_value_sink = (float)value_sink / 32768f;
                        
                        // Averaging halves the sum, keeping the mix in range. Example: 16384 and
                        // -16384 give 0.5 and -0.5, which average to 0.
                        float dst_float = (float)((f_value_src + f_value_sink) * 0.5);
                        if (dst_float > 1.0f)
                        {
                            dst_float = 1.0f;
                        }
                        
                        if (dst_float < -1.0)
                        {
                            dst_float = -1.0f;
                        }
                        
                        // The result is scaled by 32767 and truncated toward zero, so 32767 mixed
                        // with 32767 gives 0.99997 * 32767, which is 32766.
                        short dst = (short)(dst_float * 32767f);
                        // The mixed sample overwrites src_buff in place, and that buffer is then
                        // written out.
                        src_buff[i + 1] = (byte)((dst >>> 8)  & 0xff);
                        src_buff[i] = (byte)dst;
                    }
                }
                else
                {
                    // Other bit depths are processed whole little-endian samples at a time;
                    // 8-bit samples are unsigned with silence at 128, wider ones signed.
                    final float full = 1L << (mSrcAudioInfo.bits - 1);
                    for (int i = 0; i < process_size; i += sampleBytes)
                    {
                        // For widths above 8 bits, the top byte is sign-extended by the
                        // byte-to-int conversion and the lower bytes are shifted in beneath it.
                        // Example: 24-bit bytes 00 00 80 give -8388608. An 8-bit 0xFF gives 255 -
                        // 128 = 127.
                        int value_src = sampleBytes == 1 ? (src_buff[i] & 0xff) - 128 : src_buff[i + sampleBytes - 1];
                        int value_sink = sampleBytes == 1 ? (sink_buff[i] & 0xff) - 128 : sink_buff[i + sampleBytes - 1];
                        for (int k = sampleBytes - 2; k >= 0; --k)
                        {
                            value_src = (value_src << 8) + (src_buff[i + k] & 0xff);
                            value_sink = (value_sink << 8) + (sink_buff[i + k] & 0xff);
                        }
                        float f_value_src = (float)value_src / full;
                        float f_value_sink = (float)value_sink / full;
                        
                        float dst_float = (float)((f_value_src + f_value_sink) * 0.5);
                        if (dst_float > 1.0f)
                        {
                            dst_float = 1.0f;
                        }
                        
                        if (dst_float < -1.0)
                        {
                            dst_float = -1.0f;
                        }
                        
                        // The 8-bit offset is restored. Example: 200 (72) mixed with 56 (-72)
                        // gives 0, which is written as 128.
                        int dst = (int)(dst_float * (full - 1)) + (sampleBytes == 1 ? 128 : 0);
                        for (int k = 0; k < sampleBytes; ++k)
                        {
                            // Writes low byte first, matching the little-endian read.
                            src_buff[i + k] = (byte)(dst >> (8 * k));
                        }
                    }
                }
                //将处理后的数据写进目标文件中
                dest.write(src_buff,0, process_size);
                sizeInBytes -= process_size;
            }catch(IOException e){
                e.printStackTrace();
                result =  false;
                break;
            }
        }
        
        return result;
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////
    private class SinkFileInfo
    {
        /**
         * Pairs an accepted edit with its sink's parsed header, so perform can compute byte
         * offsets without rereading it.
         */
        public SinkFileInfo(EditInfo info, WavInfo wavInfo)
        {
            editInfo = info;
            this.wavInfo = wavInfo;
        }
        
        public EditInfo editInfo;
        public WavInfo wavInfo;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    private String mDestWavFile;
    private String mSrcWavFile;
    /**
     * Set by configure and read by verifyEditInfo, perform and mixData; reset clears it.
     */
    private WavInfo mSrcAudioInfo;
    /**
     * Kept in ascending target-start order by insertIntoList.
     */
    private List<SinkFileInfo> mSinkFileInfoList;
    /**
     * Set only by a successful configure and cleared by reset.
     */
    private boolean configured = false;
}
