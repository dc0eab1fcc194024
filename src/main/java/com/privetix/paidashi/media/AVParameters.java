/*
 * Holds the settings for one recording, audio and video alike, and copies them through an Android
 * Parcel. A static table of four video quality levels is filled by loadPresets, first from
 * API-level defaults and then from a raw JSON resource. The table maps the shorter side of an
 * input size to an output size, frame rate and bit rate. fromResolution and fromDimensions store
 * the input size and apply the matching level, so loadPresets must run first or the lookup meets a
 * null table. writeToParcel and the Parcel constructor share one field order that both must keep.
 */
package com.privetix.paidashi.media;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.media.download.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AVParameters implements Parcelable {
	private static final String logTag = AVParameters.class.getName(); 
	/**
	 * One quality level; sizeLimit is both the largest shorter side it covers in findPresetIndex
	 * and the shorter side of the output that applyPreset produces.
	 */
	public static class VideoPreset {
		public String preset;
		public String profile;
		public String level;
		public int sizeLimit;
		public int frameRate;
		public int bitRate;
		
		public void set(String preset, String profile, String level, int sizeLimit, int frameRate, int bitRate)
		{
			this.preset = preset;
			this.profile = profile;
			this.level = level;
			this.sizeLimit = sizeLimit;
			this.frameRate = frameRate;
			this.bitRate = bitRate;
		}
		
		public VideoPreset(String preset, String profile, String level, int sizeLimit, int frameRate, int bitRate)
		{
			set(preset, profile, level, sizeLimit, frameRate, bitRate);
		}
	}

	/**
	 * Null until loadPresets runs and shared by every instance; the lookups below assume levels
	 * sorted by rising sizeLimit with no null slots.
	 */
	public static VideoPreset[] presets;

	public static void loadPresets(Context context, String url) {
		// A nonzero buildCode or API 18 and later gets frame rates rising from 15 to 30 fps;
		// otherwise each level runs at 15 fps with lower bit rates.
		if (AppInfo.buildCode != 0
				|| Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			presets = new VideoPreset[] {
					new VideoPreset("superfast", "baseline", "2.1", 360, 15, 1000000),
					new VideoPreset("superfast", "baseline", "2.1", 480, 20, 2000000),
					new VideoPreset("superfast", "baseline", "2.1", 720, 25, 3000000),
					new VideoPreset("superfast", "baseline", "2.1", 1080, 30, 5000000)
					};
			
		} else {
			presets = new VideoPreset[] {
					new VideoPreset("superfast", "baseline", "2.1", 360, 15, 600000),
					new VideoPreset("superfast", "baseline", "2.1", 480, 15, 1000000),
					new VideoPreset("superfast", "baseline", "2.1", 720, 15, 1500000),
					new VideoPreset("superfast", "baseline", "2.1", 1080, 15, 2000000) 
					};
		}
		// When the qualityconfig resource yields a non-null array, it replaces the defaults
		// completely, with entry ii filling level ii + 1.
		JSONArray json = FileUtils.readJsonArray(context,
				R.raw.qualityconfig);
		if (json != null) {
			// The table is fixed at four slots, so the file should hold at most four entries, each
			// with a data object carrying preset, profile, level, sizelimit, fps and bitrate; a
			// slot whose entry is missing or fails to parse stays null.
			presets = new VideoPreset[4];
			for (int ii = 0; ii < json.length(); ii++) {
				try {
					JSONObject joItem = json.getJSONObject(ii);
					JSONObject jodata = joItem.getJSONObject("data");
					String preset = jodata.getString("preset");
					String profile = jodata.getString("profile");
					String level = jodata.getString("level");
					int sizelimit = jodata.getInt("sizelimit");
					int fps = jodata.getInt("fps");
					int bitrate = jodata.getInt("bitrate");
					VideoPreset vp = new VideoPreset(preset, profile, level,
							sizelimit, fps, bitrate);
					presets[ii] = vp;
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}

	public static final Parcelable.Creator<AVParameters> CREATOR = new AVParametersCreator();

	/**
	 * Builds parameters whose output size, frame rate and bit rate come from the level matched to
	 * this input size.
	 */
	public static AVParameters fromResolution(int width, int height) {
		AVParameters parameters = new AVParameters();
		parameters.setResolution(width, height);
		return parameters;
	}
	
	/**
	 * Takes the same steps as fromResolution.
	 */
	public static AVParameters fromDimensions(int width, int height) {
		AVParameters parameters = new AVParameters();
		parameters.setResolution(width, height);
		return parameters;
	}

	private void  setResolution(int width, int height) 
	{
		videoWidthIn = width;
		videoHeightIn = height;
		applyPresetForResolution(videoWidthIn, videoHeightIn);
	}

	private void applyPresetForResolution(int width, int height) {
		applyPreset(findPresetIndex(width, height));
	}

	/**
	 * Returns a 1-based level: the first preset whose sizeLimit is at least the shorter side, or
	 * the last level when every limit is smaller. With limits 360, 480, 720 and 1080, 1280x720
	 * stops at ii = 2 and gives 3, while 3840x2160 gives 4; an empty table gives 0.
	 */
	public static int findPresetIndex(int width, int height) {
		int maxBorder = Math.max(width, height);
		int minBorder = Math.min(width, height);
		int encodingLevel = presets.length;
		for (int ii = 0; ii < presets.length; ii++) {
			if (minBorder <= presets[ii].sizeLimit) {
				encodingLevel = ii + 1;
				break;
			}
		}
		return encodingLevel;
	}

	/**
	 * Maps a 1-based level to the array and reads 0 as level 1, so every result of findPresetIndex
	 * on a non-empty table is in range.
	 */
	public static VideoPreset getPreset(int index) {
		return index == 0 ? presets[0] : presets[index - 1];
	}

	public static VideoPreset getPresetForResolution(int width, int height) {
		int encodingLevel = findPresetIndex(width, height);
		return getPreset(encodingLevel);
	}
	/**
	 * Level last set by applyPreset, kept within 1 to presets.length; 0 until then.
	 */
	private int presetIndex;

	public int getPresetIndex() {
		return presetIndex;
	}

	/**
	 * Clamps the level into range, then sizes the output from the current input fields rather than
	 * from any argument, so setResolution must store them first.
	 */
	public void applyPreset(int index) {
		if (index < 1) {
			index = 1;
		} else if (index > presets.length) {
			index = presets.length;
		}
		presetIndex = index;
		VideoPreset vp = presets[index - 1];
		// Pins the shorter side to sizeLimit and scales the longer side by the input aspect ratio,
		// rounding down to even: 853x480 at limit 480 gives 480 * 853 / 480 = 853, then 852. A
		// square input takes the horizontal branch, and a zero input dimension throws
		// ArithmeticException here.
		if (videoHeightIn > videoWidthIn) {// vertical
			videoWidthOut = vp.sizeLimit;
			videoHeightOut =  vp.sizeLimit * videoHeightIn / videoWidthIn / 2 * 2;
		} else {// horizontal
			videoHeightOut =  vp.sizeLimit;
			videoWidthOut =  vp.sizeLimit * videoWidthIn / videoHeightIn / 2 * 2;
		}
		videoFrameRate = vp.frameRate;
		videoEncodingBitRate = vp.bitRate;
	}


	public String audioEncoder = "libfaac";
	public int audioChannels = 1;
	public int audioEncodingBitRate = 32000;
	public int audioSamplingRate = 22050;
	public int audioSource;
	public int audioFormatIn = 2;

	public float latitude = 0;
	public float longitude = 0;

	public long maxDurationMs = 0;
	public long maxFileSize = 0;
	
	public String videoEncoder = "libx264";
	public int videoEncodingBitRate = 500000;
	public int videoFrameRate = 15;
	public float zoomRatio = 0.9f;

	/**
	 * Input sizes come from setResolution; the Out sizes keep these defaults until applyPreset
	 * replaces them.
	 */
	public int videoWidthIn = 320;
	public int videoWidthOut = 480;
	public int videoHeightIn = 240;
	public int videoHeightOut = 480;
	public String videoPixelFormatIn = "";
	public String videoPixelFormatOut = "";
	public int videoSource;
	public int videoDegrees;
	public int videoFrameSize;

	public String outputFile = "";
	public boolean hasAudio = false;
	public boolean hasVideo = false;
	
	public String preset = "libx264ffpreset";
	public int adjustSizeMode = 0;
	public int hasWatermark = 0;
	public int watermarkPosition = 0;
	public int watermarkOrientation = 0;
	/**
	 * Null unless set; writeString and readString carry null through a Parcel.
	 */
	public String metadata;

	public int reservedFlags;

	/**
	 * Reads in exactly the order writeToParcel writes, so a field added or moved in one must
	 * change in the other, or every later value is misread. zoomRatio, reservedFlags and
	 * presetIndex are not carried, so the copy keeps their defaults.
	 */
	AVParameters(Parcel source) {
		audioEncoder = source.readString();
		audioChannels = source.readInt();
		audioEncodingBitRate = source.readInt();
		audioSamplingRate = source.readInt();
		audioSource = source.readInt();
		audioFormatIn = source.readInt();

		latitude = source.readFloat();
		longitude = source.readFloat();

		maxDurationMs = source.readLong();
		maxFileSize = source.readLong();

		videoEncoder = source.readString();
		videoEncodingBitRate = source.readInt();
		videoFrameRate = source.readInt();

		videoWidthIn = source.readInt();
		videoWidthOut = source.readInt();
		videoHeightIn = source.readInt();
		videoHeightOut = source.readInt();
		videoPixelFormatIn = source.readString();
		videoPixelFormatOut = source.readString();
		videoSource = source.readInt();
		videoDegrees = source.readInt();
		videoFrameSize = source.readInt();

		outputFile = source.readString();

		// hasVideo and hasAudio travel as one two-element array, video first; the array read into
		// must have the same length as the one written.
		boolean[] hasVideoAndAudio = new boolean[2];
		source.readBooleanArray(hasVideoAndAudio);
		hasVideo = hasVideoAndAudio[0];
		hasAudio = hasVideoAndAudio[1];
		preset = source.readString();
		adjustSizeMode = source.readInt();
		hasWatermark = source.readInt();
		watermarkPosition = source.readInt();
		watermarkOrientation = source.readInt();
		metadata = source.readString();
		// Read last to match writeToParcel, even though the field is declared at the foot of the
		// class.
		resetColor = source.readInt();

	}

	public AVParameters() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel source, int arg1) {
		source.writeString(this.audioEncoder);
		source.writeInt(this.audioChannels);
		source.writeInt(this.audioEncodingBitRate);
		source.writeInt(this.audioSamplingRate);
		source.writeInt(this.audioSource);
		source.writeInt(this.audioFormatIn);

		source.writeFloat(this.latitude);
		source.writeFloat(this.longitude);

		source.writeLong(this.maxDurationMs);
		source.writeLong(this.maxFileSize);

		source.writeString(this.videoEncoder);
		source.writeInt(this.videoEncodingBitRate);
		source.writeInt(this.videoFrameRate);

		source.writeInt(this.videoWidthIn);
		source.writeInt(this.videoWidthOut);
		source.writeInt(this.videoHeightIn);
		source.writeInt(this.videoHeightOut);
		source.writeString(this.videoPixelFormatIn);
		source.writeString(this.videoPixelFormatOut);
		source.writeInt(this.videoSource);
		source.writeInt(this.videoDegrees);
		source.writeInt(this.videoFrameSize);

		source.writeString(this.outputFile);
		source.writeBooleanArray(new boolean[] { hasVideo, hasAudio });
		source.writeString(this.preset);
		source.writeInt(this.adjustSizeMode);
		source.writeInt(this.hasWatermark);
		source.writeInt(this.watermarkPosition);
		source.writeInt(this.watermarkOrientation);
		source.writeString(this.metadata);
		source.writeInt(this.resetColor);
	}
	
	/**
	 * Logs the parcelled fields at debug level under the class name tag, leaving out metadata.
	 */
	public void logValues() {
		Log.d(logTag, "mAudioEncoder:" + audioEncoder);
		Log.d(logTag,"mAudioChannels:" + audioChannels);
		Log.d(logTag,"mAudioEncodingBitRate:" + audioEncodingBitRate);
		Log.d(logTag,"mAudioSamplingRate:" + audioSamplingRate);
		Log.d(logTag,"mAudioSource:" + audioSource);
		Log.d(logTag,"mAudioFormatIn:" + audioFormatIn);
		Log.d(logTag,"mLatitude:" + latitude);
		Log.d(logTag,"mLongitude:" + longitude);
		Log.d(logTag,"mMaxDurationMs:" + maxDurationMs);
		Log.d(logTag,"mMaxFileSize:" + maxFileSize);
		Log.d(logTag,"mVideoEncoder:" + videoEncoder);
		Log.d(logTag,"mVideoEncodingBitRate:" + videoEncodingBitRate);
		Log.d(logTag,"mVideoFrameRate:" + videoFrameRate);
		Log.d(logTag,"mVideoWidthIn:" + videoWidthIn);
		Log.d(logTag,"mVideoWidthOut:" + videoWidthOut);
		Log.d(logTag,"mVideoHeightIn:" + videoHeightIn);
		Log.d(logTag,"mVideoHeightOut:" + videoHeightOut);
		Log.d(logTag,"mVideoPixelFormatIn:" + videoPixelFormatIn);
		Log.d(logTag,"mVideoPixelFormatOut:" + videoPixelFormatOut);
		Log.d(logTag,"mVideoSource:" + videoSource);
		Log.d(logTag,"mVideoDegrees:" + videoDegrees);
		Log.d(logTag,"mVideoFrameSize:" + videoFrameSize);
		Log.d(logTag,"mOutputFile:" + outputFile);
		Log.d(logTag,"mHasVideo:" + hasVideo);
		Log.d(logTag,"mHasAudio:" + hasAudio);
		Log.d(logTag,"mPreset:" + preset);
		Log.d(logTag,"mAdjustSizeMode:" + adjustSizeMode);
		Log.d(logTag,"mHasWatermark:" + hasWatermark);
		Log.d(logTag,"mWatermarkPosition:" + watermarkPosition);
		Log.d(logTag,"mWatermarkOrientation:" + watermarkOrientation);
		Log.d(logTag,"mResetColor:" + resetColor);
	}
	public int resetColor = 0;
}
