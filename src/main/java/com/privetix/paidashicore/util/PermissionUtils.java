/*
 * Wraps Android runtime-permission checks and prompts for microphone, camera and storage. Each
 * request helper checks every permission with ContextCompat, prompts only for the missing ones,
 * and returns the state as it was before the prompt. The user's answer arrives later through the
 * activity's permission-result callback under the request code passed. canRecordAudio instead
 * probes the microphone by briefly starting an AudioRecord with the shared static audio settings.
 */
package com.privetix.paidashicore.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检测工具。
 * <p>
 * 含录音，照相，存储等
 * </p>
 */

public class PermissionUtils {
	/**
	 * Shares the value 1 with REQUEST_CODE_WRITE_STORAGE, so results for either arrive in the
	 * callback under the same code.
	 */
	public static final int REQUEST_CODE_DEFAULT = 1;

	public static final String[] WRITE_STORAGE_PERMISSIONS = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
	public static final String[] AUDIO_STORAGE_PERMISSIONS = new String[] { Manifest.permission.RECORD_AUDIO,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	public static final String[] AUDIO_STORAGE_CAMERA_PERMISSIONS = new String[] { Manifest.permission.RECORD_AUDIO,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
	/**
	 * Holds the same single entry as WRITE_STORAGE_PERMISSIONS; the requestStoragePermissions
	 * helpers use this one.
	 */
	public static final String[] STORAGE_GROUP_PERMISSIONS = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
	public static final int REQUEST_CODE_WRITE_STORAGE = 1;

	public static boolean hasPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean requestPermission(Activity activity, String permission) {
		return requestPermission(activity, permission, REQUEST_CODE_DEFAULT);
	}

	/**
	 * The return value is the state before asking. False means a prompt was just shown, and the
	 * caller must wait for the result callback with requestCode before acting.
	 */
	public static boolean requestPermission(Activity activity, String permission, int requestCode) {
		boolean hasPermission = hasPermission(activity, permission);
		if (!hasPermission) {
			ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);
		}
		return hasPermission;
	}

	/**
	 * A null or empty list returns true with no prompt. Example: with CAMERA granted and
	 * RECORD_AUDIO missing, only RECORD_AUDIO is requested and false is returned.
	 */
	public static boolean requestPermissions(Activity activity, List<String> permissions, int requestCode) {
		boolean hasAllPermissions = true;
		if (permissions != null) {
			List<String> requests = new ArrayList<>();
			for (String permission : permissions) {
				if (!hasPermission(activity, permission)) {
					requests.add(permission);
					hasAllPermissions = false;
				}
			}
			if (!hasAllPermissions) {
				ActivityCompat.requestPermissions(activity, requests.toArray(new String[requests.size()]),
						requestCode);
			}
		}
		return hasAllPermissions;
	}

	public static boolean requestPermissions(Activity activity, List<String> permissions) {
		return requestPermissions(activity, permissions, REQUEST_CODE_DEFAULT);
	}

	/**
	 * Unlike the List overload, an empty array returns false without prompting, and an explicit
	 * null array throws a NullPointerException at the length check.
	 */
	public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
		boolean hasAllPermissions = false;
		if (permissions.length > 0) {
			hasAllPermissions = true;
			List<String> requests = new ArrayList<>();
			for (String permission : permissions) {
				if (!hasPermission(activity, permission)) {
					requests.add(permission);
					hasAllPermissions = false;
				}
			}
			if (!hasAllPermissions) {
				ActivityCompat.requestPermissions(activity, requests.toArray(new String[requests.size()]),
						requestCode);
			}
		}
		return hasAllPermissions;
	}

	/**
	 * These recording settings are mutable statics shared by every caller; canRecordAudio reads
	 * them on each call, so changing one changes every later probe.
	 */
	public static int audioSource = MediaRecorder.AudioSource.MIC;
	// 音频采样率
	public static int sampleRate = 44100;
	// 设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
	public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
	// 音频数据格式:PCM 16位每个样本。
	public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	// 指定缓冲区大小。调用AudioRecord类的getMinBufferSize方法可以获得。
	public static int bufferSize = 0;

	/**
	 * 尝试开始录音，能进入录音状态即视为有录音权限
	 */
	public static boolean canRecordAudio(Context context) {
		bufferSize = 0;
		// The minimum buffer the platform reports for the current rate, channel and format, here
		// 44100 Hz stereo 16-bit; it is stored back in the shared static.
		bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
		// startRecording can throw IllegalStateException when the AudioRecord did not initialize;
		// the exception is only logged, and the state check below gives the answer.
		try {
			// 开始录音
			audioRecord.startRecording();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// Only a record that actually entered RECORDSTATE_RECORDING counts as access; both
		// branches release the AudioRecord, so the microphone is not held after the probe.
		if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			audioRecord.release();
			return false;
		} else {
			audioRecord.stop();
			audioRecord.release();
			return true;
		}
	}

	public static boolean requestPermissions(Activity activity, String... permissions) {
		return requestPermissions(activity, REQUEST_CODE_DEFAULT, permissions);
	}

	/**
	 * Although it takes no permission list, this overload asks for AUDIO_STORAGE_PERMISSIONS,
	 * which are RECORD_AUDIO and WRITE_EXTERNAL_STORAGE.
	 */
	public static boolean requestPermissions(Activity activity, int requestCode) {
		return requestPermissions(activity, requestCode, AUDIO_STORAGE_PERMISSIONS);
	}

	public static boolean requestAudioAndStoragePermissions(Activity activity) {
		return requestPermissions(activity, REQUEST_CODE_DEFAULT);
	}

	public static boolean requestAudioStorageCameraPermissions(Activity activity, int requestCode) {
		return requestPermissions(activity, requestCode, AUDIO_STORAGE_CAMERA_PERMISSIONS);
	}

	public static boolean requestAudioStorageCameraPermissions(Activity activity) {
		return requestAudioStorageCameraPermissions(activity, REQUEST_CODE_DEFAULT);
	}

	public static boolean requestStoragePermissions(Activity activity, int requestCode) {
		return requestPermissions(activity, requestCode, STORAGE_GROUP_PERMISSIONS);
	}

	public static boolean requestStoragePermissions(Activity activity) {
		return requestStoragePermissions(activity, REQUEST_CODE_DEFAULT);
	}

	/**
	 * The READ_EXTERNAL_STORAGE constant exists only from API 16, matching the version gate in
	 * requestReadStoragePermission.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public static final String[] READ_STORAGE_PERMISSIONS = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };

	/**
	 * 读存储权限，4.1 以下不检测
	 * 
	 * @param activity
	 * @return
	 */
	public static boolean requestReadStoragePermission(Activity activity) {
		boolean storageAccess = true;

		// Below API 16 no check or prompt happens and true is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			boolean storage = ContextCompat.checkSelfPermission(activity,
					Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			storageAccess = storage;
			if (!storageAccess) {
				// The prompt goes out under REQUEST_CODE_CAMERA (2), so the result callback must
				// match 2 for this read-storage request.
				ActivityCompat.requestPermissions(activity, READ_STORAGE_PERMISSIONS, REQUEST_CODE_CAMERA);
			}
		}
		return storageAccess;

	}

	public static final int REQUEST_CODE_CAMERA = 2;

	public static final int REQUEST_CODE_READ_STORAGE = 3;

	public static boolean requestWriteStoragePermission(Activity activity) {
		boolean storageAccess = true;

		boolean storage = ContextCompat.checkSelfPermission(activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		storageAccess = storage;

		if (!storageAccess) {
			// This write-storage prompt uses code 3, REQUEST_CODE_READ_STORAGE.
			ActivityCompat.requestPermissions(activity, WRITE_STORAGE_PERMISSIONS, REQUEST_CODE_READ_STORAGE);
		}

		return storageAccess;
	}

	/**
	 * Returns the CAMERA state only, but on denial prompts for CAMERA and WRITE_EXTERNAL_STORAGE
	 * together under code 1, so true can come back while storage is still denied.
	 */
	public static boolean requestCameraPermission(Activity activity) {
		boolean cameraAccess = true;
		boolean camera = ContextCompat.checkSelfPermission(activity,
				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
		cameraAccess = camera;
		if (!cameraAccess) {
			ActivityCompat.requestPermissions(activity, CAMERA_STORAGE_PERMISSIONS, REQUEST_CODE_DEFAULT);
		}
		return cameraAccess;
	}
}
