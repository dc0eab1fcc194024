/*
 * Wraps a bundled ffmpeg-style binary ("conv") and a second tool ("qtfs") for converting, cutting,
 * merging and probing audio and video and for grabbing thumbnails. Every operation builds one
 * command line, writes it to a spawned `sh` process's stdin followed by `exit`, and reads the
 * process's stderr. Long jobs go through addCommand, which allows a single running job per
 * instance: the worker thread parses stderr for progress, then clears the busy flag and reports
 * through OnCommandOverListener. Thumbnail and GIF helpers instead start a thread and block the
 * caller until it ends. Probing methods run the binary with only `-i` and parse the stream
 * description it prints.
 */
package com.privetix.paidashi.media;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.paidashi.common.AppDirectories;
import com.privetix.paidashi.common.MediaCommand;
import com.privetix.paidashi.common.ScaleUtils;
import com.privetix.paidashi.common.ScaleUtils.ImageSize;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过sh调用ffmpeg命令行完成音视频转换、截图等操作
 */
public class AVConvert {
	
	private static final String TAG = AVConvert.class.getSimpleName();
	/**
	 * True while no asynchronous job is running. addCommand sets it to false; reset(), called by
	 * the worker thread when it finishes, and cancel() set it back to true.
	 */
	private volatile boolean isReady = true;
	/**
	 * The last job accepted by addCommand, kept so that cancel() and getProgress() can reach it.
	 */
	private MediaCommand currentCommand;
	/**
	 * Set to true by FFmpegCommand when ffmpeg prints a "global headers" line. Listeners can read
	 * it from onInfo.
	 */
	public boolean isSuccess = false;
	public static final int NATIVE_CONVERT_INFO_COMMAND_OVER = 900;
	/**
	 * File names joined to AppDirectories.getBinDir() to form the executable paths.
	 */
	private String mFFmpegName = "conv";
	private String mQTFastStartName = "qtfs";
	
	/**
	 * Both callbacks run on the worker thread, not the caller's thread. onProgress receives
	 * 0..100. onInfo receives null when a job ends normally and "error" when QTFastStartCommand
	 * hits an exception.
	 */
	public interface OnCommandOverListener {
		void onProgress(int progress); // 进度
		void onInfo(AVConvert avConvert, Object obj); // 当转换结束时调用
	}
	
	/**
	 * 命令结束的回调函数
	 */
	private OnCommandOverListener mOnCommandOverListener;
	
	/**
	 * Synchronized together with reset(), so a job that finishes at once blocks in reset() until
	 * isReady=false has been written here. The flag therefore ends up true. When the instance is
	 * busy, the new command is never started and false is returned.
	 */
	private synchronized boolean addCommand(MediaCommand command) {
		if (isReady) {
			currentCommand = command;
			currentCommand.startCommand();			
			isReady = false;	
			return true;
		} else {			
			return false;
		}
	}
	
	/**
	 * Sets the cancel flag on the running job. A cancelled FFmpegCommand or QTFastStartCommand
	 * skips its own reset() and onInfo, so the busy flag is cleared here instead.
	 */
	public void cancel() {
		if (currentCommand != null) {
			currentCommand.cancelCommand();
		}
		isReady = true;
	}
	
	public synchronized void reset() {
		isReady = true;
	}
	
	/**
	 * Only valid after at least one addCommand call; before that currentCommand is null.
	 */
	public float getProgress() {
		return currentCommand.getProgress();
	}
	
	/**
	 * Wraps the value in single quotes so the shell passes it as one literal word. Each embedded
	 * quote becomes '\'' (close, escaped quote, reopen). Example: it's becomes 'it'\''s'. A null
	 * value becomes 'null'.
	 */
	private static String shellQuote(String value) {
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}
	
	private boolean checkFileExisted(String videoFile) {
		File file = new File(videoFile);
		if (!file.exists()) {
			Log.d(TAG, videoFile + " doesn't exist");
			return false;
		}
		return true;
	}
	
	// 不转码，直接复制音视频流
	public boolean cutVideo2(String sourceVideoPath, String output, float startTime, float duration) {
		// Placing -ss before -i seeks the input. `-c copy` for both streams avoids re-encoding.
		// The duration, truncated to int, is the progress denominator: 2.9 s becomes 2.
		if (!checkFileExisted(sourceVideoPath)) {
			return false;
		}
		AppDirectories appDirs = AppDirectories.getInstance();
		String cmdTpl = "%s/%s -y -async 1 -ss %f -t %f -i %s -c:v copy -c:a copy %s\n";
		String cmd = String.format(Locale.US, cmdTpl, appDirs.getBinDir(), mFFmpegName, startTime, duration, shellQuote(sourceVideoPath), shellQuote(output));
		return addCommand(new FFmpegCommand(this, cmd, (int)duration));
	}
	
	
	/**
	 * 转码为H.264视频，最长边不超过480
	 * 
	 * @param sourceVideoPath
	 * @param output
	 */
	public boolean convertVideo(String sourceVideoPath, String output, float startTime, float duration) {
		// getVideoSize returns null when the file is missing, probing fails or the last matched
		// stream is not "Video".
		ImageSize videoSize = getVideoSize(sourceVideoPath);
		if (videoSize == null) {
			return false;
		}
		ImageSize scaledSize = new ImageSize();
		// Sources whose longer side is under 480 keep their size: 320x240 stays 320x240. Larger
		// ones, such as 640x360, are passed to ScaleUtils.fitSize with a 480x480 box.
		if ((videoSize.width > videoSize.height ? videoSize.width : videoSize.height) < 480) {
			scaledSize.width = videoSize.width;
			scaledSize.height = videoSize.height;
		} else {
			ScaleUtils.fitSize(videoSize.width, videoSize.height, 480, 480, scaledSize);
		}
		
		AppDirectories appDirs = AppDirectories.getInstance();
		if (appDirs == null) return false;
		
		// `-fpre` points at a "superfast" preset file in the cache directory. Frame rate (15),
		// video bitrate (500k) and AAC bitrate (32k) are fixed here.
		String cmdTpl = "%s/%s -y -async 1 -ss %f -t %f -i %s -c:v libx264 -fpre %s " +
				"-r 15 -b:v 500k -s %dx%d -c:a libfaac -b:a 32k %s\n";
		String cmd = String.format(Locale.US, cmdTpl, appDirs.getBinDir(), mFFmpegName, startTime, duration, shellQuote(sourceVideoPath), (appDirs.getCacheDir() + "/superfast"),
				scaledSize.width, scaledSize.height, shellQuote(output));
		return addCommand(new FFmpegCommand(this, cmd, (int)duration));
	}

	/**
	 * 按视频尺寸对应的质量参数转码，可加水印和旋转
	 *
	 * @param sourceVideoPath
	 * @param output
	 * @param logoPath
	 * @param rotate 角度
	 */
	public boolean convertVideo(String sourceVideoPath, String output, String logoPath, float startTime, float duration, int rotate, boolean useTsBitsteam, boolean isNoAudio) {
		AppDirectories appDirs = AppDirectories.getInstance();
		String cmdTpl;
		String cmd;
		try {
			// A missing file yields null. The field access on the next line then throws into the
			// catch below, and the method returns false.
			StreamInfo streamInfo = getVideoStreamInfo(sourceVideoPath);
			// The quality level derived from the source size supplies the target width, height,
			// frame rate and bitrate used below.
			ConvParams.Quality cp = ConvParams.getLevelBySize(streamInfo.width, streamInfo.height);
			String ffmpegPath = appDirs.getBinDir() + "/" + mFFmpegName;
			int videoWidth = cp.width;
			int videoHeight = cp.height;
			String videoFlip = "";
			// A 90 or 270 degree turn swaps the output width and height, because transpose
			// exchanges the frame's axes. 180 keeps them. Any other value adds no rotation. Each
			// fragment ends with a comma so it chains directly in front of `scale`.
			if (rotate == 90) {
				videoWidth = cp.height;
				videoHeight = cp.width;
				videoFlip = "transpose=1,"; //90顺时针旋转
			}else if (rotate == 180){
				videoFlip = "transpose=2,transpose=2,"; //180旋转
			}else if (rotate == 270){
				videoWidth = cp.height;
				videoHeight = cp.width;
				videoFlip = "transpose=2,";  //90逆时针旋转
			}
			
			String bitsteamFilter = "";
			// Converts H.264 to Annex B byte-stream form and writes an MPEG-TS container instead
			// of picking the format from the output name.
			if(useTsBitsteam){
				bitsteamFilter = " -bsf:v h264_mp4toannexb -f mpegts";
			}
			
			//是否传输音频参数
			String coeAudio = "";
			if (isNoAudio){
				coeAudio = " -an";
			}else{
				coeAudio = " -c:a libfaac -b:a 32k";
			}
			
			// Logo height is 11/108 of the shorter output side, and its width keeps a 172:56
			// ratio. Example: for 720x1280, height = 720*11/108 = 73 and width = 172*73/56 = 224.
			if (!TextUtils.isEmpty(logoPath)) {
				int logoQuality = videoWidth > videoHeight ? videoHeight : videoWidth;
				int logoHeight = logoQuality * 11 / 108;
				int logoWidth = 172 * logoHeight / 56;
				
				Log.d("@@@@", "水印的大小 " + logoWidth + "----" + logoHeight);
				int[] logoPos =	getLogoPos(new int[]{videoWidth, videoHeight});	
				// The filter graph loads the logo with the `movie` source and scales it, rotates
				// and scales the input, then overlays the logo at the margin position. The whole
				// graph is single-quoted as one argument.
				String logoFilter = String.format("movie=%s [wm] ; [wm] scale=%d:%d [wm1] ; [in] %sscale=%d:%d [in1] ; [in1][wm1] overlay=%d:%d:96 [out]",
						logoPath, logoWidth, logoHeight,
						videoFlip, //图片旋转参数
						videoWidth, videoHeight,
						logoPos[0], 
						logoPos[1]);
				// cp.frameRate feeds both -r and -g, so the keyframe interval equals one second of
				// frames. cp.bitrate feeds -b:v, -bufsize and -maxrate.
				cmdTpl = "%s -y -async 1 -ss %f -t %f -i %s -vf %s "
						+ "-c:v libx264 -fpre %s -r %d -b:v %d -g %d -bufsize %d -maxrate %d -s %dx%d" + coeAudio + bitsteamFilter 
						+ " %s\n";
				cmd = String.format(Locale.US, cmdTpl, 
						ffmpegPath, 
						startTime, duration, shellQuote(sourceVideoPath), shellQuote(logoFilter),
						(appDirs.getCacheDir() + "/superfast"), cp.frameRate, cp.bitrate, cp.frameRate, cp.bitrate,
						cp.bitrate, videoWidth, videoHeight, shellQuote(output));
			} else {
				// Without a logo, the rotation prefix and scale are placed in a double-quoted -vf
				// value inside the command.
				cmdTpl = "%s -y -async 1 -ss %f -t %f -i %s -vf \"%sscale=%d:%d \" "
						+ "-c:v libx264 -fpre %s -r %d -b:v %d -g %d -bufsize %d -maxrate %d -s %dx%d" + coeAudio + bitsteamFilter 
						+ " %s\n";
				cmd = String.format(Locale.US, cmdTpl,
						ffmpegPath,
						startTime, duration, shellQuote(sourceVideoPath),
						videoFlip,
						videoWidth, videoHeight,
						(appDirs.getCacheDir() + "/superfast"), cp.frameRate, cp.bitrate, cp.frameRate, cp.bitrate,
						cp.bitrate, videoWidth, videoHeight, shellQuote(output));
			}
			return addCommand(new FFmpegCommand(this, cmd, (int) duration));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Joins the pieces with '|' for ffmpeg's concat protocol; for example a.ts and b.ts give
	 * concat:a.ts|b.ts. Quoting the whole argument keeps the shell from treating '|' as a pipe.
	 * Streams are copied, and aac_adtstoasc rewrites the AAC headers for the output container.
	 */
	public boolean mergePieces(String[] pieces, String output, int duration) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < pieces.length; i++) {
			if (i > 0) builder.append("|");
			builder.append(pieces[i]);
		}
		// This template has no trailing newline. The "\n\nexit\n" that the command thread writes
		// afterwards ends the line.
		String cmd = String.format("%s -y -i %s -c copy -absf aac_adtstoasc %s",
				(AppDirectories.getInstance().getBinDir() + "/" + mFFmpegName),
				shellQuote("concat:" + builder.toString()),
				shellQuote(output));
		return addCommand(new FFmpegCommand(this, cmd, duration));
	}
	
	/**
	 * 按角度旋转图片
	 */
	public boolean rotateImage(String inputPath, String outputPath, int rotate) {
		// Uses the same rotation fragments as convertVideo, but drops the trailing comma because
		// nothing follows in the chain. For 180 the result is "-vf transpose=2,transpose=2 ". With
		// no rotation there is no -vf at all. Progress is computed against a nominal 100 seconds.
		String ffmpegPath = AppDirectories.getInstance().getBinDir() + "/" + mFFmpegName;
		String videoFlip = "";
		if (rotate == 90) {
			videoFlip = "transpose=1,"; //90顺时针旋转
		}else if (rotate == 180){
			videoFlip = "transpose=2,transpose=2,"; //180旋转
		}else if (rotate == 270){
			videoFlip = "transpose=2,";  //90逆时针旋转
		}

		String cmd = String.format("%s -y -i %s %s%s", ffmpegPath, shellQuote(inputPath), videoFlip.isEmpty() ? "" : "-vf " + videoFlip.substring(0, videoFlip.length() - 1) + " ", shellQuote(outputPath));

		return addCommand(new FFmpegCommand(this, cmd, 100));
	}

	/**
	 * 从视频中提取wav音频
	 */
	public boolean generateVoiceByVideo(String inputPath, String outputPath, float start, float duration) {
		// Here -ss comes after -i, so ffmpeg decodes from the start and discards output before the
		// start time. The floats are formatted with %s (Float.toString), so 1.5 prints as "1.5" in
		// any locale. The output is 16-bit PCM at 22050 Hz, stereo.
		String cmd = String.format("%s -y -i %s -async 1 -ss %s -t %s -c:a pcm_s16le -ar 22050 -ac 2 %s",
				(AppDirectories.getInstance().getBinDir() + "/" + mFFmpegName), shellQuote(inputPath), start, duration, shellQuote(outputPath));
		return addCommand(new FFmpegCommand(this, cmd, (int)duration));
	}

	/**
	 * 从视频中截取一组缩略图，保存为 outputDirectroy/img%d.jpg，
	 * quality 作为计算进度用的时长
	 */
	public boolean generateVideoThumbnails(String inputPath, int start, float duration, float fps, int outputNum, float quality, String outputDirectroy) {
		// The %d inside the output path is part of an argument, not the template, so ffmpeg
		// receives the literal img%d.jpg and numbers the frames itself. -q:v is fixed at 10.
		// `quality` is used only as the progress denominator.
		String cmd = String.format("%s -ss %s -t %s -i %s -r %s -vframes %s -q:v %s -f image2  %s",
				(AppDirectories.getInstance().getBinDir() + "/" + mFFmpegName), start, duration, shellQuote(inputPath), fps, outputNum, 10, shellQuote(outputDirectroy + "/img%d.jpg"));
		return addCommand(new FFmpegCommand(this, cmd, (int)quality));
	}
	
	/**
	 * 合并音频到视频
	 * 
	 * @param videoPath
	 * @param voicePath
	 * @param duration
	 */
	public boolean mergeVoice2Video(String videoPath, String voicePath, String output, int duration) {
		// No codec or mapping options are given, so ffmpeg's defaults decide the streams and
		// codecs of the output.
		String cmd = String.format("%s -y -i %s -i %s %s", 
				(AppDirectories.getInstance().getBinDir() + "/" + mFFmpegName),
				shellQuote(videoPath), shellQuote(voicePath), shellQuote(output));
		return addCommand(new FFmpegCommand(this, cmd, duration));
	}
	
	private int getLogoHeight(int quality) {
		// Returns 20/336 of the given side: 720 gives 42.
		return quality * 20 / 336;
	}
	
	private int[] getLogoPos(int[] videoSize) {
		// The margin is 5/108 of the shorter side and is used for both x and y, placing the logo
		// near the top-left corner. Example: 1280x720 gives 720*5/108 = 33.
		int quality = videoSize[0] > videoSize[1] ? videoSize[1] : videoSize[0];
		int logoBoundaryWidth = quality * 5 / 108;
		int[] result = new int[2];
		result[0] = logoBoundaryWidth;
		result[1] = logoBoundaryWidth;
		Log.d("@@@@", "水印的位置： " + logoBoundaryWidth);
		return result;
	}
	
	/**
	 * Filled by getVideoStreamInfo from ffmpeg's stderr. rotate stays -1 when no rotate tag is
	 * printed, and duration is in milliseconds.
	 */
	public static class StreamInfo {
		private static final String TAG = StreamInfo.class.getSimpleName();
		public String type;
		public String codec;
		public int width;
		public int height;
		public int rotate;
		public int duration;
		public StreamInfo() {
			type = "";
			codec = "";
			width = 0;
			height = 0;
			rotate = -1;
			duration = 0;
		}
		
		public void dump() {
			Log.d(TAG, "type:" + type);
			Log.d(TAG, "codec:" + codec);
			Log.d(TAG, "width:" + width);
			Log.d(TAG, "height:" + height);
			Log.d(TAG, "rotate:" + rotate);
			Log.d(TAG, "duration:" + duration);
		}
	}
	
	/*
	 * 检查音视频文件的编解码器是否能支持
	 */
	public boolean checkCodecSurpport(String sourceVideoPath) {
		// Runs the binary with only an input, so it prints the file description to stderr and
		// exits without converting. The check fails if any stderr line contains either decoder
		// error message. On an IO error or interruption, the value reached so far is returned.
		final String FFMPEG = mFFmpegName;
		String cmdTpl = "%s/%s -y -i %s\n";
		String cmd = String.format(cmdTpl, AppDirectories.getInstance().getBinDir(), FFMPEG, shellQuote(sourceVideoPath));
		Log.d(TAG, cmd);
		boolean passCheckCodec = true;
		try {
			Runtime runtime = Runtime.getRuntime();
			// Closing stdin after `exit` lets the shell finish. Only stderr, where ffmpeg writes
			// its report, is read.
			Process process = runtime.exec("sh");
			OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
			BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
			out.write(cmd);
			out.write("exit\n");
			out.flush();
			out.close();
			Pattern patternCodecParam = Pattern.compile(".*Could not find codec parameters.*");
			Pattern patternNoDecoder = Pattern.compile(".*No decoder for stream.*");
			String line = null;
			passCheckCodec = true;
			while((line = error.readLine()) != null) {
				Matcher match = patternCodecParam.matcher(line);
				if (match.find()) {
					passCheckCodec = false;
				}
				match = patternNoDecoder.matcher(line);
				if (match.find()) {
					passCheckCodec = false;
				}
			}
			error.close();
			
			process.waitFor();
			return passCheckCodec;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return passCheckCodec;
	}
	
	/*
	 * 解析出视频文件中视频流的信息
	 * @param sourceVideoPath 文件不存在时返回null
	 * 获取不到字段使用对应类型的默认值
	 */
	public StreamInfo getVideoStreamInfo(String sourceVideoPath) throws Exception {
		if (!checkFileExisted(sourceVideoPath)) {
			return null;
		}
		StreamInfo streamInfo = new StreamInfo();
		final String FFMPEG = mFFmpegName;
		String cmdTpl = "%s/%s -y -i %s\n";
		// Same input-only probe as checkCodecSurpport. Every stderr line is logged and run through
		// the three patterns below.
		String cmd = String.format(cmdTpl, AppDirectories.getInstance().getBinDir(), FFMPEG, shellQuote(sourceVideoPath));
		Log.d(TAG, cmd);
		Runtime runtime = Runtime.getRuntime();
		Process process = runtime.exec("sh");
		OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
		BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
		out.write(cmd);
		out.write("\n\nexit\n");
		out.flush();
		out.close();
		String line = null;
		// Example line "Stream #0:0: Video: h264 (High), yuv420p, 1280x720" gives type "Video",
		// codec "h264" and size 1280x720. Audio lines carry no WxH field and do not match. When
		// several lines match, the last one wins.
		Pattern patternStream = Pattern.compile("Stream\\s*#(\\d+):(\\d+).*?:\\s*(.*?):\\s*(.*?)\\s*?\\(.*?,\\s*(.*?),\\s*(\\d+)x(\\d+)");
		// Reads the rotation angle from a "rotate : 90" metadata line.
		Pattern patternRotate = Pattern.compile("\\s*rotate\\s*:\\s*([0-9]+).*");
		// The fraction field is in hundredths of a second. "Duration: 00:01:05.25" gives
		// (0*3600+1*60+5)*1000 + 25*10 = 65250 ms.
		Pattern patternDuration = Pattern.compile("Duration: (\\d{2}):(\\d{2}):(\\d{2}).(\\d{2}).*");
		Matcher match;
		int hours, minutes, seconds, miliseconds;
		while((line = error.readLine()) != null) {
			Log.d(TAG, line);
			match = patternDuration.matcher(line);
			if (match.find()) {
				hours = Integer.parseInt(match.group(1));
				minutes = Integer.parseInt(match.group(2));
				seconds = Integer.parseInt(match.group(3));
				miliseconds = Integer.parseInt(match.group(4));
				streamInfo.duration = ((hours * 3600 + minutes * 60 + seconds) * 1000 + miliseconds * 10);
			}
			match = patternStream.matcher(line);
			if (match.find()) {
				streamInfo.type = match.group(3);
				streamInfo.codec = match.group(4);
				streamInfo.width = Integer.parseInt(match.group(6));
				streamInfo.height = Integer.parseInt(match.group(7));
			}
			match = patternRotate.matcher(line);
			if (match.find()){
				streamInfo.rotate = Integer.parseInt(match.group(1));
			}
		}
		error.close();
		
		// Waits for the shell to exit after stderr reaches end-of-stream, then logs the parsed
		// fields through dump().
		process.waitFor();		
		streamInfo.dump();
		return streamInfo;		
	}
	
	/**
	 * Exceptions from probing are logged and treated the same as a missing file: the method
	 * returns null.
	 */
	private ImageSize getVideoSize(String sourceFilePath) {
		ImageSize videoSize = new ImageSize();
		StreamInfo streamInfo = null;
		try {
			streamInfo = getVideoStreamInfo(sourceFilePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (streamInfo == null || !streamInfo.type.equals("Video")) {
			return null;
		}
		videoSize.width = streamInfo.width;
		videoSize.height = streamInfo.height;
		return videoSize;
	}
	
	/**
	 * Maps a rotation angle to a transpose code: 90 gives 1, 270 gives 2, 180 gives 4. Any other
	 * angle, including the -1 that StreamInfo uses for "not set", gives 0, which callers treat as
	 * no rotation.
	 */
	private int getTranspose(int degree) {
		int transpose = 0;
		switch (degree) {
		case 90: transpose = 1; break;
		case 180: transpose = 4; break;
		case 270: transpose = 2; break;
		}
		return transpose;
	}

	/**
	 * Builds the transpose filter text for a getTranspose value; 4 stands for a half turn.
	 */
	private static String transposeFilter(int transpose) {
		// Example: 1 gives "transpose=1", and 4 gives "transpose=2,transpose=2".
		return transpose == 4 ? "transpose=2,transpose=2" : "transpose=" + transpose;
	}

	/**
	 * A synchronous job: callers start it and then block in waitForCompleted. The shell's `exit`
	 * without an argument returns the status of the last command it ran, so exit_code carries
	 * ffmpeg's exit status, or -1 after an exception.
	 */
	private class ThumbnailCommand extends BaseCommand implements MediaCommand {
		
		private volatile boolean over = false;
		private int exit_code = 0;

		public ThumbnailCommand(String args){
			super(args);
		}

		@Override
		public void startCommand() {
			super.start();
		}

		@Override
		public void cancelCommand() {
		}

		@Override
		public float getProgress() {
			return 0;
		}

		@Override
		public void run() {
			exec();
		}
		
		private void exec() {
			try {
				Runtime runtime = Runtime.getRuntime();
				Process process = runtime.exec("sh");
				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
				out.flush();
				out.write(cmd);
				out.flush();
				out.write("\n\nexit\n");
				out.flush();
				out.close();
				String line = null;
				String execInfo = "";
				while((line = error.readLine()) != null) {
					Log.d(TAG, line);
					execInfo += line + "\t";
				}
				error.close();
				process.waitFor();

				int ret_code = process.exitValue();
				exit_code = ret_code;

			} catch (IOException e) {
				e.printStackTrace();
				exit_code = -1;
			} catch (InterruptedException e) {
				exit_code = -1;
				e.printStackTrace();
			} finally {
				// Set in finally, so waitForCompleted stops polling even when exec failed.
				over = true;
			}
		}
		
		@Override
		public int waitForCompleted() {
			// Polls every 100 ms. An interrupt marks the result -1 but keeps waiting until the
			// thread ends.
			while (!over) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					exit_code = -1;
					e.printStackTrace();
				}
			}
			return exit_code;
		}
	}
	
	/**
	 * Base thread for every job. It holds the command text, which may be rewritten when the job is
	 * constructed.
	 */
	private class BaseCommand extends Thread {
		protected String cmd;
		
		public BaseCommand(String args) {
			cmd = checkAndReplaceEmulatedPath(args);
		}

		private String checkAndReplaceEmulatedPath(String args) {
			// compatible /storage/sdcard for android API before 23
			Pattern compile = Pattern.compile("/?storage/emulated/\\d{1,2}");
			boolean find = compile.matcher(args).find();

			int sdk = Build.VERSION.SDK_INT;
			if (sdk < 23 && find) {
				args = args.replace("storage/emulated/", "storage/sdcard");
			}
			return args;
		}
	}
	
	/**
	 * Runs like ThumbnailCommand and logs each stderr line. waitForCompleted reports 0 whatever
	 * the outcome.
	 */
	private class GifToMovCommand extends BaseCommand implements MediaCommand {

		private volatile boolean over;
		
		public GifToMovCommand(String args) {
			super(args);
			over = false;      
		}
		
		@Override
		public void startCommand() {
			super.start();
		}

		@Override
		public void cancelCommand() {
		}

		@Override
		public float getProgress() {
			return 0;
		}

		@Override
		public void run() {
			exec();
		}
		
		private void exec() {
			try {
				Runtime runtime = Runtime.getRuntime();
				Process process = runtime.exec("sh");
				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
				out.flush();
				out.write(cmd);
				out.flush();
				out.write("\n\nexit\n");
				out.flush();
				out.close();
				String line = null;
				while((line = error.readLine()) != null) {
					Log.d("AVConvert", line);
				}
				error.close();
				process.waitFor();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				over = true;
			}
		}
		
		@Override
		public int waitForCompleted() {
			while (!over) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}			
			}
			return 0;
		}
	
	}

	/**
	 * The asynchronous ffmpeg job used through addCommand. It turns "time=" lines on stderr into a
	 * percentage of `duration` and notifies the listener when it ends.
	 */
	private class FFmpegCommand extends BaseCommand implements MediaCommand {
		
		boolean isCancel = false;
		int duration = 1;
		float progress = 0.0f;
		AVConvert avc;

		public FFmpegCommand(AVConvert avc, String args, int duration) {
			super(args);
			this.avc = avc;
			cmd = args;
			this.duration = duration;
		}
		
		@Override
		public void cancelCommand() {
			isCancel = true;
		}
		
		@Override
		public void startCommand() {
			super.start();
		}
		
		@Override
		public float getProgress() {
			return progress;
		}
		
		@Override
		public void run() {
			exec();

			// Clearing the busy flag before onInfo lets the listener start the next job from
			// inside the callback. A cancelled job skips both, because cancel() already reset the
			// flag.
			if (!isCancel) {
				avc.reset();

				if (mOnCommandOverListener != null) {
					mOnCommandOverListener.onInfo(avc, null);
				}
			}
			
		}
		
		public void exec() {
			try {
				Runtime runtime = Runtime.getRuntime();
				Process process = runtime.exec("sh");
				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
				out.write(cmd);
				out.flush();
				out.write("\n\nexit\n");
				out.flush();
				out.close();
				String line = null;
				while ((line = error.readLine()) != null) {
					// Example: "time=00:00:07.50" with a duration of 10 gives 7.5*100/10 = 75.
					// Values past the expected length are clamped to 100.
					if(line.matches(".*time=([0-9]{2}):([0-9]{2}):([0-9]{2}.[0-9]{2}).*")) {
						progress = getTimes(line) * 100 / duration; 

						if (progress > 100) {
							progress = 100; 
						}

						if (mOnCommandOverListener != null) {
							mOnCommandOverListener.onProgress((int)progress);
						}
					}

					// A "global headers" line is taken as the sign of a completed output. It
					// forces progress to 100 and marks success on the owning instance.
					if (line.matches(".*global headers.*")) {
						progress = 100;
						avc.isSuccess = true;
					}

					// 取消时结束进程
					if (isCancel) {
						process.destroy();
						break;
					}
				}
				error.close();
				
				process.waitFor();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Returns at once; completion of this job is reported only through the listener.
		 */
		@Override
		public int waitForCompleted() {
			return 0;
		}
		
	}
	
	/**
	 * Runs the "qtfs" tool asynchronously. stderr is drained without parsing, and progress stays
	 * 0. After an exception, exec sends onInfo("error"), and run then still resets and sends
	 * onInfo(null) unless the job was cancelled.
	 */
	private class QTFastStartCommand extends BaseCommand implements MediaCommand {
		private AVConvert avc;
		private boolean isCancel = false;
		
		public QTFastStartCommand(AVConvert avc, String args) {
			super(args);
			this.avc = avc;

		}
		
		@Override
		public void startCommand() {
			super.start();
		}

		@Override
		public void cancelCommand() {
			isCancel = true;
		}

		@Override
		public float getProgress() {
			return 0;
		}

		@Override
		public void run() {
			exec();
			if (!isCancel) {
				avc.reset();
				if (mOnCommandOverListener != null) {
					mOnCommandOverListener.onInfo(avc, null);
				}
			}
		}
		
		private void exec() {
			try {
				Runtime runtime = Runtime.getRuntime();
				Process process = runtime.exec("sh");
				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
				out.flush();
				out.write(cmd);
				out.flush();
				// The qtfaststart template already ends in a newline, so `exit` lands on its own
				// line.
				out.write("exit\n");
				out.flush();
				out.close();
				String line = null;
				while((line = error.readLine()) != null) {
					if (isCancel) {
						process.destroy();
						break;
					}
				}
				error.close();
				
				process.waitFor();
			} catch (IOException e) {
				e.printStackTrace();
				if (mOnCommandOverListener != null) {
					mOnCommandOverListener.onInfo(avc, "error");
				}
			} catch (InterruptedException e) {
				if (mOnCommandOverListener != null) {
					mOnCommandOverListener.onInfo(avc, "error");
				}
				e.printStackTrace();
			}	
		}

		@Override
		public int waitForCompleted() {
			return 0;
		}
	
	}

	public void setOnCommandOverListener(OnCommandOverListener l) {
		mOnCommandOverListener = l;
	}

	/**
	 * Converts "time=HH:MM:SS.xx" to seconds: "00:01:02.50" gives 62.5. Returns -1 when no time
	 * field is found.
	 */
	private float getTimes(String timeStr) {
		Pattern timePattern = Pattern.compile("time=([0-9]{2}):([0-9]{2}):([0-9]{2}.[0-9]{2})");
		Matcher timeMatcher = timePattern.matcher(timeStr);

		if(timeMatcher.find()) {
			int hour = (int) (Integer.parseInt(timeMatcher.group(1)) * 3600);
			int min = Integer.parseInt(timeMatcher.group(2)) * 60;
			float sec = Float.parseFloat(timeMatcher.group(3));

			return hour + min + sec;
		}

		return -1;
	}

	public boolean gifToMovNail(String inputPath, String outputPath) {
		// Blocks the caller until ffmpeg ends and bypasses addCommand, so it is not limited by the
		// busy flag. The result reflects only the input-file check. Frames are written at 10 fps
		// with the PNG video codec.
		if (!checkFileExisted(inputPath)) return false;
		String cmd = String.format("%s/%s -y -i %s  -r 10 -c:v png %s",
				AppDirectories.getInstance().getBinDir(), mFFmpegName, shellQuote(inputPath), shellQuote(outputPath));
		MediaCommand cc = new GifToMovCommand(cmd);
		cc.startCommand();
		cc.waitForCompleted();
		return true;
	}

	public boolean mp4ToGif(String inputPath, int startTime, int endTime, int width, int height, String outputPath) {
		// The clip always starts at 0; startTime only shortens the length. For example, startTime
		// 3 and endTime 8 give -t 5. Output is 10 fps at width:height.
		if (!checkFileExisted(inputPath)) return false;
		String cmd = String.format("%s/%s -y -i %s -ss 0 -t %d -s %d:%d -r 10 %s",
				AppDirectories.getInstance().getBinDir(), mFFmpegName, shellQuote(inputPath),
				endTime - startTime, width, height, shellQuote(outputPath));
		MediaCommand cc = new GifToMovCommand(cmd);
		cc.startCommand();
		cc.waitForCompleted();
		return true;
	}

	/*
	 * 截取视频文件中指定秒的图像来生成缩略图
	 * @param [filePath: 文件路径]  [timestamp: 第几秒]  [fileWidth: 文件宽度]  [fileHeight: 文件高度]
	 * 			[savePath: 缩略图保存路径]  [cropWidth: 剪切后的宽度]  [cropHeight: 剪切后的高度]
	 */
	public boolean getThumbnail(String filePath, int timestamp, int fileWidth, int fileHeight, String savePath,
								int cropWidth, int cropHeight) {
		return getThumbnail(filePath, timestamp, fileWidth, fileHeight, 0, savePath, cropWidth, cropHeight);
	}

	/*
	 * 依次尝试多个时间点截图，全部失败时使用默认缩略图
	 * 返回0表示截图成功，1表示使用了默认缩略图，-1表示失败
	 */
	public int getThumbnailEx(String filePath, int fileWidth, int fileHeight, int rotation,
                               String savePath, int cropWidth, int cropHeight) {
		// Tries seconds 3, 4, 5, 2 and 1, each up to twice (10 attempts). If all fail, it tries
		// the default thumbnail up to five times. Returns 0 for a grabbed frame, 1 for the default
		// image and -1 if both fail.
		String TAG = "getThumbnailEx";
		Log.d(TAG, "CREATE THUMB WITH FORCE");
		int[] timestamp = new int[]{3, 4, 5, 2, 1};
		for (int i = 0; i < timestamp.length; i++) {
			for (int j = 0; j < 2; j++) {
				if (getThumbnail(filePath, timestamp[i], fileWidth, fileHeight, rotation, savePath, cropWidth, cropHeight)) {
					Log.d(TAG, String.format("截取第 %d 秒", timestamp[i]));
					return 0;
				}
			}
		}
		for (int i = 0; i < 5; i++) {
			if (getThumbnailDefault(fileWidth, fileHeight, rotation, savePath, cropWidth, cropHeight)) {
				Log.d(TAG, "使用默认缩略图");
				return 1;
			}
		}
		return -1;
	}

	public boolean getThumbnailDefault(int fileWidth, int fileHeight, int rotation,
                                       String savePath, int cropWidth, int cropHeight) {
		ImageSize size = new ImageSize();
		// cropSize fills `size` with the scaled dimensions to crop from. A false result aborts
		// before any process starts.
		if (!ScaleUtils.cropSize(fileWidth, fileHeight, cropWidth, cropHeight, size)) return false;
		AppDirectories appDirs = AppDirectories.getInstance();
		if (appDirs == null) return false;
		int transpose = getTranspose(rotation);
		// The source here is a fixed image in the cache directory, not a video.
		String filePath = AppDirectories.getInstance().getCacheDir() + "/default_thumb.jpg";
		// The crop is centred: scaled 640x360 with a 360x360 crop gives offsets (140, 0).
		// Transpose is applied after the crop, so the crop box is measured in unrotated
		// coordinates.
		String cmd = String.format("%s/%s -y -i %s -an -vframes 1 -vf scale=\"%d:%d\",crop=\"%d:%d:%d:%d\"%s %s\n",
				appDirs.getBinDir(),
				mFFmpegName,
				shellQuote(filePath),
				size.width, size.height, cropWidth, cropHeight, (size.width - cropWidth) / 2, (size.height - cropHeight) / 2,
				transpose != 0 ? "," + transposeFilter(transpose) : "",
				shellQuote(savePath));
		Log.d("AVConvert.java", cmd);
		MediaCommand cc = new ThumbnailCommand(cmd);
		cc.startCommand();
		// True only when the shell, and so ffmpeg, exited with status 0.
		return cc.waitForCompleted() == 0;
	}

	public boolean getThumbnail(String filePath, int timestamp, int fileWidth, int fileHeight, int rotation,
								String savePath, int cropWidth, int cropHeight) {
		// -ss after -i seeks by decoding from the start, and -vframes 1 writes a single frame. The
		// scale, centred crop and optional transpose match getThumbnailDefault.
		if (!checkFileExisted(filePath)) return false;
		ImageSize size = new ImageSize();
		if (!ScaleUtils.cropSize(fileWidth, fileHeight, cropWidth, cropHeight, size)) return false;
		AppDirectories appDirs = AppDirectories.getInstance();
		if (appDirs == null) return false;
		int transpose = getTranspose(rotation);
		String cmd = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 -vf scale=\"%d:%d\",crop=\"%d:%d:%d:%d\"%s %s\n",
				appDirs.getBinDir(),
				mFFmpegName,
				shellQuote(filePath),
				timestamp,
				size.width, size.height, cropWidth, cropHeight, (size.width - cropWidth) / 2, (size.height - cropHeight) / 2,
				transpose != 0 ? "," + transposeFilter(transpose) : "",
				shellQuote(savePath));
		Log.d(TAG, cmd);
		MediaCommand cc = new ThumbnailCommand(cmd);
		cc.startCommand();
		return cc.waitForCompleted() == 0;
	}

	public boolean getThumbnail(String filePath, int timestamp, int rotation, String savePath,
								int cropWidth, int cropHeight, int[] videoSize) {
		// When videoSize is given, it must have room for two entries: it receives the probed width
		// and height.
		ImageSize outSize = getVideoSize(filePath);
		if (outSize == null) return false;
		if (videoSize != null) {
			videoSize[0] = outSize.width;
			videoSize[1] = outSize.height;
		}
		return getThumbnail(filePath, timestamp, outSize.width, outSize.height, rotation, savePath, cropWidth, cropHeight);
	}

	public boolean getThumbnail(String filePath, int timestamp, String savePath, int cropWidth, int cropHeight,
								int[] videoSize)throws Exception{
		// Uses the rotation read from the file. With no rotate tag, -1 maps to no transpose.
		StreamInfo info = getVideoStreamInfo(filePath);
		boolean ret = false;
		if(info == null || info.width == 0 || info.height == 0)
			return ret;
		if (videoSize != null) {
			videoSize[0] = info.width;
			videoSize[1] = info.height;
		}
		ret = getThumbnail(filePath, timestamp, info.width, info.height, info.rotate, savePath, cropWidth, cropHeight);
		return ret;
	}

	public boolean getThumbnail(String filePath, int timestamp, String savePath, int cropWidth, int cropHeight,
								int rotation, int[] videoSize)throws Exception{
		StreamInfo info = getVideoStreamInfo(filePath);
		boolean ret = false;
		if(info == null || info.width == 0 || info.height == 0)
			return ret;
		if (videoSize != null) {
			videoSize[0] = info.width;
			videoSize[1] = info.height;
		}
		ret = getThumbnail(filePath, timestamp, info.width, info.height, rotation, savePath, cropWidth, cropHeight);
		return ret;
	}

	//此处视频截取的区域(宽、高必须是偶数)
	public boolean getThumbnail(String filePath, int timestamp, String savePath, int[] videoSize)throws Exception{
		StreamInfo info = getVideoStreamInfo(filePath);
		boolean ret = false;
		if(info == null || info.width == 0 || info.height == 0)
			return ret;
		if (videoSize != null) {
			videoSize[0] = info.width;
			videoSize[1] = info.height;
		}
		// Portrait sources keep the full frame (720x1280 stays 720x1280). Landscape sources crop a
		// centred square of side height (1280x720 gives 720x720).
		int cropW = 0;
		int cropH = 0;
		if(info.width < info.height){
			cropW = info.width;
			cropH = info.height;
		}else{
			cropW = info.height;
			cropH = info.height;
		}
		ret = getThumbnail(filePath, timestamp, info.width, info.height, info.rotate, savePath, cropW, cropH);
		return ret;
	}

	//此处视频截取的区域(宽、高必须是偶数)
	public boolean getThumbnail(String filePath, int timestamp, String savePath, int rotation, int[] videoSize)throws Exception{
		StreamInfo info = getVideoStreamInfo(filePath);
		boolean ret = false;
		if(info == null || info.width == 0 || info.height == 0)
			return ret;
		if (videoSize != null) {
			videoSize[0] = info.width;
			videoSize[1] = info.height;
		}
		int cropW = 0;
		int cropH = 0;
		// Same crop choice as the overload above, but the caller supplies the rotation.
		if(info.width < info.height){
			cropW = info.width;
			cropH = info.height;
		}else{
			cropW = info.height;
			cropH = info.height;
		}
		ret = getThumbnail(filePath, timestamp, info.width, info.height, rotation, savePath, cropW, cropH);
		return ret;
	}

	public boolean getThumbnail2(String filePath, int timestamp, int fileWidth, int fileHeight, int rotation,
								 String savePath, int cropWidth, int cropHeight) {
		if (!checkFileExisted(filePath)) return false;
		ImageSize size = new ImageSize();
		// padSize computes a fitted size, and `pad` centres it on a cropWidth x cropHeight canvas
		// instead of cropping. The exit status of the wait is not read, so true only means the
		// pre-checks passed.
		if (!ScaleUtils.padSize(fileWidth, fileHeight, cropWidth, cropHeight, size)) return false;
		AppDirectories appDirs = AppDirectories.getInstance();
		if (appDirs == null) return false;
		int transpose = getTranspose(rotation);
		String cmd = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 -vf scale=\"%d:%d\",pad=\"%d:%d:(ow-iw)/2:(oh-ih)/2\"%s %s\n",
				appDirs.getBinDir(),
				mFFmpegName,
				shellQuote(filePath),
				timestamp,
				size.width, size.height, cropWidth, cropHeight,
				transpose != 0 ? "," + transposeFilter(transpose) : "",
				shellQuote(savePath));
		MediaCommand cc = new ThumbnailCommand(cmd);
		cc.startCommand();
		cc.waitForCompleted();
		return true;
	}

	public boolean getThumbnail2(String filePath, int timestamp, int fileWidth, int fileHeight, String savePath,
								 int cropWidth, int cropHeight) {
		// Delegates with rotation 0.
		return getThumbnail2(filePath, timestamp, fileWidth, fileHeight, 0, savePath, cropWidth, cropHeight);
	}

	public boolean getThumbnail2(String filePath, int timestamp, int rotation, String savePath,
								 int cropWidth, int cropHeight, int[] videoSize) {
		// Probes the size with getVideoSize, copies it into videoSize when given, then pads as
		// above.
		ImageSize outSize = getVideoSize(filePath);
		if (outSize == null) return false;
		if (videoSize != null) {
			videoSize[0] = outSize.width;
			videoSize[1] = outSize.height;
		}
		return getThumbnail2(filePath, timestamp, outSize.width, outSize.height, rotation, savePath, cropWidth, cropHeight);
	}

	public boolean getThumbnail2(String filePath, int timestamp, String savePath, int cropWidth, int cropHeight,
								 int[] videoSize)throws Exception{
		// Uses the file's own rotate tag; -1 means no transpose.
		StreamInfo info = getVideoStreamInfo(filePath);
		boolean ret = false;
		if(info == null || info.width == 0 || info.height == 0)
			return ret;
		if (videoSize != null) {
			videoSize[0] = info.width;
			videoSize[1] = info.height;
		}
		ret = getThumbnail2(filePath, timestamp, info.width, info.height, info.rotate, savePath, cropWidth, cropHeight);
		return ret;
	}

	/*
	 * 从视频中提取一帧图像，缩放到指定的分辨率
	 * @param [fileWidth: 文件宽度]  [fileHeight: 文件高度]
	 */
	public boolean getThumbnail3(String filePath, int timestamp, int fileWidth, int fileHeight, int rotation,
								 String savePath, int videomode, int orientation) {
		if (!checkFileExisted(filePath)) return false;
		ImageSize size = new ImageSize();
		// The output size comes from ScaleUtils.scaleSize with videomode and orientation. Rotation
		// is added as a separate -vf, while size is set with -s. As in getThumbnail2, the returned
		// true does not reflect ffmpeg's exit status.
		if (!ScaleUtils.scaleSize(fileWidth, fileHeight, videomode, orientation, size)) return false;
		AppDirectories appDirs = AppDirectories.getInstance();
		if (appDirs == null) return false;
		int transpose = getTranspose(rotation);
		String cmd = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 -s %dx%d %s %s\n",
				appDirs.getBinDir(),
				mFFmpegName,
				shellQuote(filePath),
				timestamp,
				size.width, size.height,
				transpose != 0 ? "-vf " + transposeFilter(transpose) : "",
				shellQuote(savePath));
		MediaCommand cc = new ThumbnailCommand(cmd);
		cc.startCommand();
		cc.waitForCompleted();
		return true;
	}

	/*
	 * 从视频中提取一帧图像，缩放到指定的分辨率
	 * @param [fileWidth: 文件宽度]  [fileHeight: 文件高度]
	 */
	public boolean getThumbnail3(String filePath, int timestamp, int fileWidth, int fileHeight,
								 String savePath, int videomode, int orientation) {
		// Delegates with rotation 0.
		return getThumbnail3(filePath, timestamp, fileWidth, fileHeight, 0, savePath, videomode, orientation);
	}

	public boolean getThumbnail3(String filePath, int timestamp, int rotation, String savePath,
								 int videomode, int orientation, int[] videoSize) {
		// Probes the source size, reports it through videoSize when given, then extracts the
		// scaled frame.
		ImageSize outSize = getVideoSize(filePath);
		if (outSize == null) return false;
		if (videoSize != null) {
			videoSize[0] = outSize.width;
			videoSize[1] = outSize.height;
		}
		return getThumbnail3(filePath, timestamp, outSize.width, outSize.height, rotation, savePath, videomode, orientation);
	}

	public boolean getThumbnail3(String filePath, int timestamp, String savePath, int videomode, int orientation,
								 int[] videoSize)throws Exception{
		// A failed probe or a zero width or height returns false before any frame is extracted.
		StreamInfo info = getVideoStreamInfo(filePath);
		boolean ret = false;
		if(info == null || info.width == 0 || info.height == 0)
			return ret;
		if (videoSize != null) {
			videoSize[0] = info.width;
			videoSize[1] = info.height;
		}
		ret = getThumbnail3(filePath, timestamp, info.width, info.height, info.rotate, savePath, videomode, orientation);
		return ret;
	}

	/*
	 * 执行qtfaststart
	 */
	public boolean qtfaststart(String inputPath, String outputPath) {
		// Runs asynchronously through addCommand, so it is refused while another job runs.
		// Completion arrives through onInfo.
		AppDirectories appDirs = AppDirectories.getInstance();
		String cmdTpl = "%s/%s %s %s\n";
		String cmd = String.format(cmdTpl, appDirs.getBinDir(), mQTFastStartName, shellQuote(inputPath), shellQuote(outputPath));
		return addCommand(new QTFastStartCommand(this, cmd));
	}
}
