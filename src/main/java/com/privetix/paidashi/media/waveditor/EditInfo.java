/*
 * Holds one edit instruction: which WAV file supplies audio, where to start reading in it, where
 * it lands in the target, for how long, and whether it replaces or is mixed with the target. The
 * times are plain ints that WavEditorImpl divides by 1E6 to get seconds, so they are microseconds.
 * Instances are mutable, and WavEditorImpl may shorten the duration in place.
 */
package com.privetix.paidashi.media.waveditor;

public class EditInfo
{
	// 从源文件中的该时间点开始，插入该文件的音频内容
	private int mTargetBeginTS;
	// 从该文件中的该时间点开始读取音频内容
	private int mLocalBeginTS;
	// 插入时长
	private int mEditDuration;
	/**
	 * Path of the WAV whose samples are inserted.
	 */
	private String mFileName;
	/**
	 * WavEditorImpl mixes for any value other than OVERLAY; the value is not checked here.
	 */
	private int mOperation;

	public static final int OVERLAY = 1;
	public static final int MIXTURE = 2;

	/* ------------------------
	 * Mixer控制信息类
	 * 说明: 合成器将 mFileName 音频文件，
	 * 按照[mTargetBeginTS + mEditDuration] 和 [mLocalBeginTS + mEditDuration]
	 * 时间段，逐采样，进行叠加或者混音
	 * ------------------------*/
	public EditInfo(String fileName, int localBeginTS, int targetBeginTS, int editDuration, int operation)
	{
		mFileName = fileName;
		mLocalBeginTS = localBeginTS;
		mTargetBeginTS = targetBeginTS;
		mEditDuration = editDuration;
		mOperation = operation;
		
	}

	/**
	 * Takes audio from the start of the file and places it at the start of the target, in OVERLAY
	 * mode.
	 */
	public EditInfo(String fileName, int editDuration)
	{
		mFileName = fileName;
		mLocalBeginTS = 0;
		mTargetBeginTS = 0;
		mEditDuration = editDuration;
		mOperation = OVERLAY;
	}
	
	public String getFileName()
	{
		return  mFileName;
	}
    
	public void setFileName(String fileName)
	{
		mFileName = fileName;
	}
    
	public int getLocalBeginTS()
	{
		return mLocalBeginTS;
	}
    
	public void setLocalBeginTS(int lts)
	{
		mLocalBeginTS = lts;
	}
    
	public int getTargetBeginTS()
	{
		return mTargetBeginTS;
	}
    
	public void setTargetBeginTS(int tts)
	{
		mTargetBeginTS = tts;
	}

	public int getEditDuration()
	{
		return mEditDuration;
	}

	/**
	 * WavEditorImpl calls this to clip a duration that runs past the end of either file.
	 */
	public void setEditDuration(int editDuration)
	{
		mEditDuration = editDuration;
	}

	public int getOperation()
	{
		return mOperation;
	}

	public void setOperation(int operation)
	{
		mOperation = operation;
	}
}
