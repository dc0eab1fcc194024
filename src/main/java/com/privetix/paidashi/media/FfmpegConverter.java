/*
 * Builds command lines for a converter binary that takes ffmpeg-style options, runs each through
 * an sh process, and reads the binary's stderr for progress, stream details or errors. Calls
 * routed through startTask (cutting, transcoding, concatenation, rotation, audio and frame
 * extraction, overlays and the qtfs command) run on a background thread. The idle flag lets only
 * one of them start until release or stopTask clears it; ProgressTask reports progress, and both
 * task kinds report completion to the single Listener from that thread. Frame grabs, snapshotPng
 * and trimVideo start their own thread and block the caller until it ends, leaving idle alone.
 * probeMedia and testCodec run the shell directly on the calling thread, and probeMedia's
 * MediaInfo drives the sizing and rotation used by the transcode and frame-grab methods.
 */
package com.privetix.paidashi.media;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.paidashi.camera.AppEnvironment;
import com.privetix.paidashi.camera.AudioBufferSizer;
import com.privetix.paidashi.camera.Worker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ffmpeg命令的封装。
 * 主要是拼装命令，对执行结果是未做细致分析。
 */
public class FfmpegConverter {
    /**
     * Callbacks arrive on the task's worker thread, not on the thread that started the task.
     */
    public interface Listener {
        /**
         * Receives whole percentages from ProgressTask, capped at 100, once for each stderr line
         * that carries a time= stamp.
         */
        public abstract void onProgress(int progress);
        /**
         * result is null when a task ends without being cancelled; ShellTask also passes "error"
         * when its shell cannot be run or is interrupted.
         */
        public abstract void onFinished(FfmpegConverter converter, Object result);
    }

    private static final String TAG = FfmpegConverter.class.getSimpleName();
    public final static int LIMIT = 900;

    /**
     * True while no task launched by startTask holds the converter; startTask sets it false, and
     * release or stopTask sets it back.
     */
    private boolean idle = true;
    /**
     * The last task handed to startTask; it is never cleared, so it stays set after the task ends.
     */
    private Worker currentTask;
    private Listener listener;
    /**
     * Set to true by ProgressTask when a stderr line mentions global headers; nothing in this
     * class sets it back to false.
     */
    public boolean headersWritten = false;
    /**
     * Both binary names are resolved under AppEnvironment's bin path, as getBinPath() + "/" +
     * name.
     */
    private String converterBinary = "conv";
    private String qtfsBinary = "qtfs";

    /**
     * Starts the task only when idle and returns whether it did. On a busy converter it returns
     * false and drops the new task unstarted, so callers must check the result before waiting for
     * Listener callbacks.
     */
    private boolean startTask(Worker task) {
        boolean started = false;
        if (idle) {
            currentTask = task;
            currentTask.start();
            idle = false;
            started = true;
        }
        return started;
    }

    /**
     * Cancelling sets a flag that ProgressTask and ShellTask check after each stderr line,
     * destroying the process at that point. A cancelled task skips release and onFinished, so idle
     * is reset here at once, even while the old thread may still be draining output.
     */
    public void stopTask() {
        if (currentTask != null) {
            currentTask.cancel();
        }
        idle = true;
    }

    /**
     * Called by the task threads when a task ends without being cancelled, which lets startTask
     * accept the next task.
     */
    public void release() {
        idle = true;
    }

    /**
     * Reads the current task's percentage: 0 to 100 for ProgressTask, always 0 for ShellTask.
     * currentTask is null until the first startTask, so call this only after a task has started.
     */
    public float getProgress() {
        return currentTask.getProgress();
    }

    private static String quoteArg(String arg) {
        // Wraps the argument in single quotes for sh and turns each embedded quote into '\''
        // (close, escaped quote, reopen), so it's becomes 'it'\''s'. String.valueOf turns a null
        // argument into the text null.
        return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
    }

    /**
     * Logs a missing path and returns false; the probe and frame-grab methods use it as their
     * first guard.
     */
    private boolean fileExists(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Log.d(TAG, filePath + " doesn't exist");
            return false;
        }
        return true;
    }

    public boolean cutVideo(String inputPath, String outputPath, float startSec, float duration) {
        if (!fileExists(inputPath)) {
            return false;
        } else {
            // -ss and -t placed before -i seek within the input, and copy on both streams skips
            // re-encoding. The trailing newline ends the line for sh.
            String cmd = String.format("%s/%s -y -async 1 -ss %f -t %f -i %s -c:v copy -c:a copy %s\n", AppEnvironment.getInstance().getBinPath(), converterBinary, startSec, duration,
                    quoteArg(inputPath), quoteArg(outputPath));
            // The progress denominator is the duration cut to whole seconds, so 7.8 becomes 7 and
            // a stamp of time=00:00:03.50 reports 50.
            return startTask(new ProgressTask(this, cmd, (int)duration));
        }
    }

    /**
     * A video whose longer side is under 480 keeps its size; larger ones go through
     * AudioBufferSizer.fitWithinEven with a 480x480 bound. The segment is encoded at 15 fps with 500k
     * video and 32k AAC audio.
     */
    public boolean transcodeSegment(String videoPath, String segmentPath, float startSec,
            float duration) {
        boolean done = false;
        // Null when probing fails, the file is missing, or the last sized stream is not of type
        // Video; the method then returns false without starting anything.
        AudioBufferSizer.LayoutResult videoSize = probeVideoSize(videoPath);
        if (videoSize != null) {
            AudioBufferSizer.LayoutResult segmentSize = new AudioBufferSizer.LayoutResult();
            // The longer side decides whether the 480 bound applies: a 640x360 source has 640 and
            // is fitted, while a 320x240 source keeps 320x240.
            int maxLen = videoSize.width > videoSize.height ? videoSize.width : videoSize.height;
            if (maxLen < 480) {
                segmentSize.width = videoSize.width;
                segmentSize.height = videoSize.height;
            } else {
                AudioBufferSizer.fitWithinEven(videoSize.width, videoSize.height, 480, 480, segmentSize);
            }
            AppEnvironment appEnv = AppEnvironment.getInstance();
            // Without an environment there is no binary or preset path, so nothing is started and
            // done stays false.
            if (appEnv != null) {
                // The superfast preset file under the preset path goes to -fpre, and -s carries
                // the size chosen above.
                String cmd = String.format("%s/%s -y -async 1 -ss %f -t %f -i %s -c:v libx264 -fpre %s " +
                                "-r 15 -b:v 500k -s %dx%d -c:a libfaac -b:a 32k %s\n",
                        appEnv.getBinPath(), converterBinary, startSec,
                        duration, quoteArg(videoPath), appEnv.getPresetPath() + "/superfast", segmentSize.width, segmentSize.height, quoteArg(segmentPath));
                done = startTask(new ProgressTask(this, cmd, (int)duration));
            }
        }
        return done;
    }

    public boolean transcodeVideo(String inputVideoPath, String outputVideoPath,
            String watermarkPath, float start_time, float duration, int rotateFlag,
            boolean transportStream, boolean audioMute) {
        boolean succeed = false;
        AppEnvironment appEnv = AppEnvironment.getInstance();
        try {
            // A missing file makes probeMedia return null, so reading its width throws. That, and
            // any probe failure, lands in the catch below, and the method returns false.
            MediaInfo mediaInfo = probeMedia(inputVideoPath);
            // computeVideoSize supplies the target width, height, frame rate and bit rate used by
            // both command forms below.
            VideoSizePresets.VideoSize videoSize = VideoSizePresets.computeVideoSize(
                    mediaInfo.width, mediaInfo.height);
            String bin = appEnv.getBinPath() + "/" + converterBinary;
            int destVideoWidth = videoSize.width;
            int destVideoHeight = videoSize.height;
            String filters = "";
            // transpose=1 turns the frame 90 degrees clockwise and transpose=2 turns it
            // counter-clockwise, so 180 is two counter-clockwise turns. For 90 and 270 the target
            // width and height swap, so 1280x720 becomes 720x1280. Any other flag value adds no
            // filter.
            if (rotateFlag == 90) {
                filters = "transpose=1,";
                destVideoWidth = videoSize.height;
                destVideoHeight = videoSize.width;
            } else if (rotateFlag == 180) {
                filters = "transpose=2,transpose=2,";
            } else if (rotateFlag == 270) {
                filters = "transpose=2,";
                destVideoWidth = videoSize.height;
                destVideoHeight = videoSize.width;
            }
            String headerFilter = "";
            // For a transport stream, the H.264 bitstream is rewritten to Annex B start codes and
            // the muxer is forced to mpegts.
            if (transportStream) {
                headerFilter = " -bsf:v h264_mp4toannexb -f mpegts";
            }
            String audioFlags = "";
            // -an drops audio entirely; otherwise audio is re-encoded as 32k AAC.
            if (audioMute) {
                audioFlags = " -an";
            } else {
                audioFlags = " -c:a libfaac -b:a 32k";
            }
            String cmd = "";
            if (!TextUtils.isEmpty(watermarkPath)) {
                // 水印高度取视频短边的 11/108，宽度按 172:56 的比例计算
                int desWmHeight = (destVideoWidth > destVideoHeight? destVideoHeight:destVideoWidth) * 11 / 108;
                // For a 720x1280 target the short side is 720, so the height is 720*11/108 = 73
                // after integer division and the width is 172*73/56 = 224.
                int desWmWidth = 172 * desWmHeight / 56;

                Log.d("@@@@", "水印的大小 " + desWmWidth + "----" + desWmHeight);

                // Offsets are measured from the top-left corner; for a 720x1280 target both are
                // 720*5/108 = 33.
                int[] positionResult =  watermarkPosition(new int[]{destVideoWidth, destVideoHeight});//x,y位置

                // The movie source loads and scales the watermark image, the input is transposed
                // and then scaled to the swapped target size, and overlay places the watermark at
                // the computed offset. -g equals the frame rate, so a keyframe comes once per
                // second's worth of frames, and the bit rate also sets the buffer size and the
                // maximum rate.
                cmd = String.format("%s -y -async 1 -ss %f -t %f -i %s -vf \"movie=\"%s\" [wm] ; [wm] scale=%d:%d [wm1] ; [in] %sscale=%d:%d [in1] ; [in1][wm1] overlay=%d:%d:96 [out]\" " +
                                "-c:v libx264 -fpre %s -r %d -b:v %d -g %d -bufsize %d -maxrate %d -s %dx%d" + audioFlags + headerFilter +
                                " %s\n",
                        bin, start_time, duration, quoteArg(inputVideoPath), quoteArg(watermarkPath),
                        desWmWidth, desWmHeight, filters, destVideoWidth, destVideoHeight,
                        positionResult[0],
                        positionResult[1],
                        appEnv.getPresetPath() + "/superfast", videoSize.frameRate,
                        videoSize.bitRate, videoSize.frameRate, videoSize.bitRate, videoSize.bitRate,
                        destVideoWidth, destVideoHeight,
                        quoteArg(outputVideoPath));
            } else {
                // Same encoding options without the watermark graph; with no rotation the filter
                // is just the scale.
                cmd = String.format("%s -y -async 1 -ss %f -t %f -i %s -vf \"%sscale=%d:%d \" " +
                                "-c:v libx264 -fpre %s -r %d -b:v %d -g %d -bufsize %d -maxrate %d -s %dx%d" + audioFlags +
                                headerFilter + " %s\n", bin,
                        start_time, duration, quoteArg(inputVideoPath), filters,
                        destVideoWidth, destVideoHeight, appEnv.getPresetPath() + "/superfast",
                        videoSize.frameRate, videoSize.bitRate, videoSize.frameRate, videoSize.bitRate,
                        videoSize.bitRate, destVideoWidth, destVideoHeight, quoteArg(outputVideoPath));
            }
            // startTask's false for a busy converter is returned unchanged.
            succeed = startTask(new ProgressTask(this, cmd, (int)duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succeed;
    }

    /**
     * Joins the paths with | into one concat: protocol input and copies the streams without
     * re-encoding. aac_adtstoasc rewrites ADTS AAC headers into the form MP4-style containers use.
     * The whole list is quoted as a single argument, so individual paths are not quoted
     * separately; an empty array gives just concat:.
     */
    public boolean concatVideos(String[] videoPaths, String outputPath, int duration) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < videoPaths.length; i++) {
            if (i > 0) {
                builder.append("|");
            }
            builder.append(videoPaths[i]);
        }
        String bin = AppEnvironment.getInstance().getBinPath() + "/" + converterBinary;
        String sources = builder.toString();
        String cmd = String.format("%s -i %s -c copy -absf aac_adtstoasc %s", bin, quoteArg("concat:" + sources), quoteArg(outputPath));
        // duration is already in whole seconds and serves as the progress denominator.
        return startTask(new ProgressTask(this, cmd, duration));
    }

    public boolean rotateVideo(String inputPath, String outputPath, int rotation) {
        String bin = AppEnvironment.getInstance().getBinPath() + "/" + converterBinary;
        // null passes the frames through, so -vf has a filter when the rotation is 0
        String filters = "null";
        // Same transpose mapping as transcodeVideo, but the size is left to the converter and no
        // scale follows.
        if (rotation == 90) {
            filters = "transpose=1";
        } else if (rotation == 180) {
            filters = "transpose=2,transpose=2";
        } else if (rotation == 270) {
            filters = "transpose=2";
        }
        String cmd = String.format("%s -y -i %s -vf %s %s", bin, quoteArg(inputPath), filters, quoteArg(outputPath));
        // A fixed denominator of 100 makes progress equal the elapsed seconds, capped at 100:
        // time=00:00:30.00 reports 30.
        return startTask(new ProgressTask(this, cmd, 100));
    }

    public boolean extractAudio(String inputPath, String outputPath, float start, float duration) {
        String bin = AppEnvironment.getInstance().getBinPath() + "/" + converterBinary;
        // %s formats the floats through Float.toString, so 1.5 stays 1.5. Because -ss and -t
        // follow -i, the converter decodes from the start and discards everything before start.
        // Output is 16-bit little-endian PCM at 22050 Hz with two channels.
        String cmd = String.format("%s -i %s -async 1 -ss %s -t %s -c:a pcm_s16le -ar 22050 -ac 2 %s", bin, quoteArg(inputPath), start, duration, quoteArg(outputPath));
        return startTask(new ProgressTask(this, cmd, (int)duration));
    }

    public boolean extractFrames(String inputPath, int startSeconds, float duration, float fps, int totalCount, float totalDuration, String framesFolder) {
        String bin = AppEnvironment.getInstance().getBinPath() + "/" + converterBinary;
        // -ss before -i seeks the input, -r sets the frame sampling rate, -vframes caps the count
        // at totalCount, and -q:v 10 sets JPEG quality. image2 expands img%d.jpg to img1.jpg,
        // img2.jpg and so on inside framesFolder.
        String cmd = String.format("%s -ss %s -t %s -i %s -r %s -vframes %s -q:v %s -f image2  %s", bin, startSeconds, duration, quoteArg(inputPath), fps, totalCount, 10, quoteArg(framesFolder + "/img%d.jpg"));
        // Progress is measured against totalDuration, not against the extracted span.
        return startTask(new ProgressTask(this, cmd, (int)totalDuration));
    }

    public boolean overlayImage(String videoPath, String imagePath, String cmdSuffix, int duration) {
        String bin = AppEnvironment.getInstance().getBinPath() + "/" + converterBinary;
        // cmdSuffix is appended unquoted, so it must already carry the remaining options and an
        // output path quoted for sh.
        String cmd = String.format("%s -i %s -i %s %s", bin, quoteArg(videoPath), quoteArg(imagePath), cmdSuffix);
        return startTask(new ProgressTask(this, cmd, duration));
    }

    private int rotationFlag(int rotation) {
        return rotation * 20 / 336;
    }

    /**
     * 设置水印的位置
     * @param arr 这个是视频的大小
     * @return 水印的x,y位置
     */
    private int[] watermarkPosition(int[] arr) {
        // Uses the shorter side, so a 1920x1080 frame gives 1080*5/108 = 50 for both x and y.
        int way = arr[0] > arr[1] ? arr[1]:arr[0];
        int position = way * 5 / 108;
        Log.d("@@@@", "水印的位置： " + position);
        return new int[]{position, position};//矩形离边界的距离
    }

    /**
     * Runs the converter on the file with no output, on the calling thread. Returns false once any
     * stderr line contains Could not find codec parameters; an exec or read failure leaves the
     * result true.
     */
    public boolean testCodec(String path) {
        String cmd = String.format("%s/%s -y -i %s\n", AppEnvironment.getInstance().getBinPath(), converterBinary, quoteArg(path));
        Log.d(TAG, cmd);
        boolean resault = true;
        try {
            Process process = Runtime.getRuntime().exec("sh");
            OutputStreamWriter writer = new OutputStreamWriter(process.getOutputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            writer.write(cmd);
            // exit makes the shell end after the command, so stderr reaches end of stream and the
            // read loop stops.
            writer.write("exit\n");
            writer.flush();
            writer.close();

            Pattern pattern = Pattern.compile(".*Could not find codec parameters.*");
            String line;
            // The loop keeps reading after a match, so all output is drained before waitFor.
            while((line = reader.readLine()) != null) {
                Matcher streamMatcher = pattern.matcher(line);
                if (streamMatcher.find()) {
                    resault = false;
                }
            }
            reader.close();
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return resault;
    }

    /**
     * Returns null only when the file is missing; otherwise a MediaInfo holding the last matching
     * values from the converter's stderr. Failures in exec or reading, and malformed numbers,
     * propagate as exceptions, and the call blocks until the converter exits.
     */
    public MediaInfo probeMedia(String filePath) throws Exception {
        MediaInfo mediaInfo = null;
        if (fileExists(filePath)) {
            mediaInfo = new MediaInfo();
            // Given only an input, the converter prints the stream details to stderr, which is the
            // stream parsed below.
            String cmd = String.format("%s/%s -y -i %s\n", AppEnvironment.getInstance().getBinPath(), converterBinary, quoteArg(filePath));
            Log.d(TAG, cmd);
            Process process = Runtime.getRuntime().exec("sh");
            OutputStreamWriter writer = new OutputStreamWriter(process.getOutputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            writer.write(cmd);
            writer.write("\n\nexit\n");
            writer.flush();
            writer.close();
            // Group 1 is the stream type, group 2 the codec token, and groups 4 and 5 the size;
            // group 3 is not used. Only lines with a WxH size match, so audio lines without one
            // leave the fields alone, and the last matching line wins.
            Pattern streamPattern = Pattern.compile("Stream.*: ([a-zA-Z]+): (\\S+).*, (\\S+), ([0-9]+)x([0-9]+).*");
            Pattern rotationPattern = Pattern.compile("\\s*rotate\\s*:\\s*([0-9]+).*");
            // ffmpeg 5 prints the display matrix instead of the rotate tag; its angle is counter-clockwise.
            Pattern displayMatrixPattern = Pattern.compile("displaymatrix: rotation of (-?[0-9.]+) degrees");
            Pattern durationPattern = Pattern.compile("Duration: (\\d{2}):(\\d{2}):(\\d{2}).(\\d{2}).*");
            String line;
            while ((line = reader.readLine()) != null) {
                Log.d(TAG, line);

                Matcher durationMatcher = durationPattern.matcher(line);
                if (durationMatcher.find()) {
                    int hour = Integer.valueOf(durationMatcher.group(1));
                    int minute = Integer.valueOf(durationMatcher.group(2));
                    int second = Integer.valueOf(durationMatcher.group(3));
                    // Hundredths become milliseconds: 00:01:05.42 gives (0*3600 + 1*60 + 5)*1000 +
                    // 420 = 65420.
                    int millis = Integer.valueOf(durationMatcher.group(4)) * 10;
                    mediaInfo.duration = (hour * 3600 + minute * 60 + second) * 1000 + millis;
                }

                Matcher streamMatcher = streamPattern.matcher(line);
                if (streamMatcher.find()) {
                    mediaInfo.type = streamMatcher.group(1);
                    mediaInfo.codec = streamMatcher.group(2);
                    mediaInfo.width = Integer.valueOf(streamMatcher.group(4));
                    mediaInfo.height = Integer.valueOf(streamMatcher.group(5));
                }

                Matcher rotationMatcher = rotationPattern.matcher(line);
                if (rotationMatcher.find()) {
                    mediaInfo.rotation = Integer.valueOf(rotationMatcher.group(1));
                }

                Matcher displayMatrixMatcher = displayMatrixPattern.matcher(line);
                if (displayMatrixMatcher.find()) {
                    // Converts the counter-clockwise angle to clockwise: -90 gives (360+90)%360 =
                    // 90, 90 gives 270, and 0 gives 0. Both rotation patterns are checked on every
                    // line, so whichever appears last in the output decides.
                    mediaInfo.rotation = (360 - Math.round(Float.parseFloat(displayMatrixMatcher.group(1)))) % 360;
                }

            }
            reader.close();
            process.waitFor();
            mediaInfo.logInfo();
        }
        return mediaInfo;
    }

    /**
     * Wraps probeMedia for callers that only need the size. Any probe exception is printed and
     * treated like a missing file, returning null.
     */
    private AudioBufferSizer.LayoutResult probeVideoSize(String videoPath) {
        AudioBufferSizer.LayoutResult result = null;
        AudioBufferSizer.LayoutResult size = new AudioBufferSizer.LayoutResult();
        MediaInfo mediaInfo = null;
        try {
            mediaInfo = probeMedia(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mediaInfo != null) {
            // type comes from the last sized stream line; an input with no sized stream keeps type
            // empty and also yields null.
            if (mediaInfo.type.equals("Video")) {
                size.width = mediaInfo.width;
                size.height = mediaInfo.height;
                result = size;
            }
        }

        return result;
    }

    /**
     * Maps a rotation in degrees to a transpose value for the frame filters; 180 is two
     * counter-clockwise turns, "2,transpose=2". 0, any unlisted angle and the MediaInfo.rotation
     * default of -1 all give "", which adds no transpose.
     */
    private String rotationCode(int rotationDegree) {
        String result = "";
        switch (rotationDegree) {
            case 0:
                result = "";
                break;
            case 90:
                result = "1";
                break;
            case 180:
                result = "2,transpose=2";
                break;
            case 270:
                result = "2";
                break;
        }
        return result;
    }

    /**
     * Scales the frame to the size from AudioBufferSizer.fitOutside, crops expectWidth x
     * expectHeight from its centre, then optionally transposes, so the expected size applies
     * before rotation. Blocks the calling thread until the converter exits and then returns true,
     * whatever the converter's result. Returns false when the file is missing, fitOutside
     * returns false or there is no environment.
     */
    public boolean cropFrame(String videoPath, int seekTime, int videoWidth, int videoHeight, int rotation, String outputPath, int expectWidth, int expectHeight) {
        boolean result = false;
        if (fileExists(videoPath)) {
            AudioBufferSizer.LayoutResult rect = new AudioBufferSizer.LayoutResult();
            boolean landscape = AudioBufferSizer.fitOutside(videoWidth, videoHeight, expectWidth, expectHeight, rect);
            if (landscape) {
                AppEnvironment env = AppEnvironment.getInstance();
                if (env != null) {
                    String rotationValue = rotationCode(rotation);
                    String cropRect = "crop=\"%d:%d:%d:%d\"";
                    // The crop offsets centre the window. If rect is 1280x720 and the target is
                    // 720x720, x = (1280-720)/2 = 280 and y = 0; integer halving drops an odd
                    // leftover pixel.
                    String cropCmd = String.format(cropRect, expectWidth, expectHeight, (rect.width - expectWidth) / 2, (rect.height - expectHeight) / 2);
                    String scaleRect = "scale=\"%d:%d\"";
                    String scaleCmd = String.format(scaleRect, rect.width, rect.height);
                    String filter = scaleCmd + "," + cropCmd;
                    if (!rotationValue.isEmpty()) {
                        filter += ",transpose=" + rotationValue;
                    }
                    // -noautorotate: the filters above do the turning (ffmpeg 2.7+ would turn the frame first)
                    String command = String.format("%s/%s -y -noautorotate -i %s -an -ss %d -vframes 1 -vf %s %s\n", env.getBinPath(),
                            converterBinary, quoteArg(videoPath), seekTime, filter, quoteArg(outputPath));
                    Log.d(TAG, command);
                    // CaptureTask bypasses startTask and idle, so it can run alongside an
                    // asynchronous task. Its await polls every 100 ms until the process has
                    // exited.
                    Worker task = new CaptureTask(command);
                    task.start();
                    task.await();
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Blocks until the converter exits and returns true whenever the input exists, whatever the
     * converter's outcome. -r 10 and the png codec are the only output options given.
     */
    public boolean snapshotPng(String videoPath, String outputPath) {
        boolean result = false;
        if (fileExists(videoPath)) {
            AppEnvironment appEnvironment = AppEnvironment.getInstance();
            String cmd = String.format("%s/%s -y -i %s  -r 10 -c:v png %s",
                    appEnvironment.getBinPath(), converterBinary, quoteArg(videoPath), quoteArg(outputPath));

            Worker task = new ConvertTask(cmd);
            task.start();
            task.await();
            result = true;
        }
        return result;
    }

    /**
     * Blocks like snapshotPng. -t gets end minus start, so 3 and 10 give 7 seconds, and -ss after
     * -i decodes up to the start. The output is forced to originWidth by originHeight at 10 frames
     * per second.
     */
    public boolean trimVideo(String videoPath, int startSeconds, int endSeconds, int originWidth, int originHeight, String outputPath) {
        boolean result = false;
        if (fileExists(videoPath)) {
            AppEnvironment appEnvironment = AppEnvironment.getInstance();
            String cmd = String.format("%s/%s -y -i %s -ss %d -t %d -s %d:%d -r 10 %s",
                    appEnvironment.getBinPath(),
                    converterBinary, quoteArg(videoPath), startSeconds, (endSeconds - startSeconds), originWidth, originHeight, quoteArg(outputPath));
            Worker task = new ConvertTask(cmd);
            task.start();
            task.await();
            result = true;
        }
        return result;
    }

    public boolean cropFrameNoRotation(String videoPath, int seekTime, int videoWidth, int videoHeight, String outputPath, int expectWidth, int expectHeight) {
        // Rotation 0 maps to no transpose in rotationCode.
        return cropFrame(videoPath, seekTime, videoWidth, videoHeight, 0, outputPath, expectWidth, expectHeight);
    }

    /**
     * Probes first and reports the stream's stored width and height, before any rotation, through
     * outVideoSize. It then crops with the caller's rotation; when the probe yields no video size
     * it returns false without writing anything.
     */
    public boolean cropFrameAuto(String videoPath, int seekTime, int rotation, String outputPath, int expectWidth, int expectHeight, int[] outVideoSize) {
        boolean done = false;
        AudioBufferSizer.LayoutResult videoSize = probeVideoSize(videoPath);
        if (videoSize != null) {
            if (outVideoSize != null) {
                outVideoSize[0] = videoSize.width;
                outVideoSize[1] = videoSize.height;
            }
            done = cropFrame(videoPath, seekTime, videoSize.width, videoSize.height, rotation, outputPath, expectWidth, expectHeight);
        }
        return done;
    }

    /**
     * Unlike cropFrameAuto, this lets probe exceptions through and takes the rotation from the
     * probe. A file with no rotate tag or display matrix keeps -1, which rotationCode turns into
     * no transpose. A zero width or height skips the crop.
     */
    public boolean cropFrameProbed(String videoPath, int seekTime, String outputPath, int expectWidth, int expectHeight, int[] outVideoSize) throws Exception{
        boolean done = false;
        MediaInfo mediaInfo = probeMedia(videoPath);
        if (mediaInfo != null && mediaInfo.width != 0 && mediaInfo.height != 0) {
            if (outVideoSize != null) {
                outVideoSize[0] = mediaInfo.width;
                outVideoSize[1] = mediaInfo.height;
            }
            done = cropFrame(videoPath, seekTime, mediaInfo.width, mediaInfo.height, mediaInfo.rotation,
                    outputPath, expectWidth, expectHeight);
        }
        return done;
    }

    /**
     * Same checks as cropFrameProbed, but the caller's rotateDegree replaces the probed rotation.
     */
    public boolean cropFrameProbedRotated(String videoPath, int seekTime, String outputPath, int expectWidth, int expectHeight, int rotateDegree, int[] outVideoSize) throws Exception{
        boolean done = false;
        MediaInfo mediaInfo = probeMedia(videoPath);
        if (mediaInfo != null && mediaInfo.width != 0 && mediaInfo.height != 0) {
            if (outVideoSize != null) {
                outVideoSize[0] = mediaInfo.width;
                outVideoSize[1] = mediaInfo.height;
            }
            done = cropFrame(videoPath, seekTime, mediaInfo.width, mediaInfo.height, rotateDegree,
                    outputPath, expectWidth, expectHeight);
        }
        return done;
    }

    /**
     * The target width is the shorter side and the height is always the stream height, so
     * 1920x1080 gives a 1080x1080 window, centred by cropFrame. figure receives the stream size.
     */
    public boolean cropSquareFrame(String videoPath, int seekSeconds, String outputPath, int[] figure) throws Exception{
        boolean done = false;
        MediaInfo mediaInfo = probeMedia(videoPath);
        if (mediaInfo != null && mediaInfo.width != 0 && mediaInfo.height != 0) {
            if (figure != null) {
                figure[0] = mediaInfo.width;
                figure[1] = mediaInfo.height;
            }
            int cropWidth = mediaInfo.width < mediaInfo.height ? mediaInfo.width : mediaInfo.height;
            int cropHeight = mediaInfo.height;
            done = cropFrame(videoPath, seekSeconds, mediaInfo.width, mediaInfo.height, mediaInfo.rotation,
                    outputPath, cropWidth, cropHeight);
        }
        return done;
    }

    /**
     * cropSquareFrame with the caller's rotation in place of the probed one.
     */
    public boolean cropSquareFrameRotated(String videoPath, int seekSeconds, String outputPath, int rotateDegree, int[] figure) throws Exception{
        boolean done = false;
        MediaInfo mediaInfo = probeMedia(videoPath);
        if (mediaInfo != null && mediaInfo.width != 0 && mediaInfo.height != 0) {
            if (figure != null) {
                figure[0] = mediaInfo.width;
                figure[1] = mediaInfo.height;
            }
            int cropWidth = mediaInfo.width < mediaInfo.height ? mediaInfo.width : mediaInfo.height;
            int cropHeight = mediaInfo.height;
            done = cropFrame(videoPath, seekSeconds, mediaInfo.width, mediaInfo.height, rotateDegree,
                    outputPath, cropWidth, cropHeight);
        }
        return done;
    }

    /**
     * Blocks like cropFrame. fitInside sizes the picture, pad enlarges the canvas to expectWidth x
     * expectHeight with the picture centred at ((ow-iw)/2, (oh-ih)/2), and a transpose may follow.
     * Returns true once the converter exits, and false when the file is missing, fitInside returns
     * false, or there is no environment.
     */
    public boolean padFrame(String videoPath, int seekTime, int videoWidth, int videoHeight, int rotation, String outputPath, int expectWidth, int expectHeight) {
        boolean result = false;
        if (fileExists(videoPath)) {
            AudioBufferSizer.LayoutResult rect = new AudioBufferSizer.LayoutResult();
            boolean landscape = AudioBufferSizer.fitInside(videoWidth, videoHeight, expectWidth, expectHeight, rect);
            if (landscape) {
                AppEnvironment env = AppEnvironment.getInstance();
                if (env != null) {
                    String rotationValue = rotationCode(rotation);
                    String padPattern = "pad=\"%d:%d:(ow-iw)/2:(oh-ih)/2\"";
                    String padCmd = String.format(padPattern, expectWidth, expectHeight);
                    // The size goes to -s rather than into the -vf chain, so the filter string
                    // carries both options and is inserted raw into the command.
                    String scaleFilter = String.format("-s %dx%d", rect.width, rect.height);
                    String filter = scaleFilter + " -vf " + padCmd;
                    if (!rotationValue.isEmpty()) {
                        filter += ",transpose=" + rotationValue;
                    }
                    String command = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 %s %s\n", env.getBinPath(),
                            converterBinary, quoteArg(videoPath), seekTime, filter, quoteArg(outputPath));
                    Worker task = new CaptureTask(command);
                    task.start();
                    task.await();
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Rotation 0 adds no transpose.
     */
    public boolean padFrameNoRotation(String videoPath, int seekTime, int videoWidth, int videoHeight, String outputPath, int expectWidth, int expectHeight) {
        return padFrame(videoPath, seekTime, videoWidth, videoHeight, 0, outputPath, expectWidth, expectHeight);
    }

    /**
     * Probe-driven padFrame with the same contract as cropFrameAuto.
     */
    public boolean padFrameAuto(String videoPath, int seekTime, int rotation, String outputPath, int expectWidth, int expectHeight, int[] outVideoSize) {
        boolean done = false;
        AudioBufferSizer.LayoutResult videoSize = probeVideoSize(videoPath);
        if (videoSize != null) {
            if (outVideoSize != null) {
                outVideoSize[0] = videoSize.width;
                outVideoSize[1] = videoSize.height;
            }
            done = padFrame(videoPath, seekTime, videoSize.width, videoSize.height, rotation, outputPath, expectWidth, expectHeight);
        }
        return done;
    }

    /**
     * Probe-driven padFrame using the probed rotation, with the same contract as cropFrameProbed.
     */
    public boolean padFrameProbed(String videoPath, int seekTime, String outputPath, int expectWidth, int expectHeight, int[] outVideoSize) throws Exception{
        boolean done = false;
        MediaInfo mediaInfo = probeMedia(videoPath);
        if (mediaInfo != null && mediaInfo.width != 0 && mediaInfo.height != 0) {
            if (outVideoSize != null) {
                outVideoSize[0] = mediaInfo.width;
                outVideoSize[1] = mediaInfo.height;
            }
            done = padFrame(videoPath, seekTime, mediaInfo.width, mediaInfo.height, mediaInfo.rotation,
                    outputPath, expectWidth, expectHeight);
        }
        return done;
    }

    /**
     * Blocks like cropFrame but only resizes: fitWithin supplies the -s size, and a transpose is
     * added only for a known rotation, with no crop or pad. Returns true once the converter exits,
     * and false when the file is missing, fitWithin returns false, or there is no environment.
     */
    public boolean snapFrame(String videoPath, int seekTime, int videoWidth, int videoHeight, int rotation, String outputPath, int expectWidth, int expectHeight) {
        boolean done = false;
        if (fileExists(videoPath)) {
            AudioBufferSizer.LayoutResult rect = new AudioBufferSizer.LayoutResult();
            boolean landscape = AudioBufferSizer.fitWithin(videoWidth, videoHeight, expectWidth, expectHeight, rect);
            if (landscape) {
                AppEnvironment env = AppEnvironment.getInstance();
                if (env != null) {
                    String rotationValue = rotationCode(rotation);
                    String scaleFilter = String.format("-s %dx%d", rect.width, rect.height);
                    String transposeFilter = !rotationValue.isEmpty() ? "-vf transpose=" + rotationValue : "";
                    // With no rotation the filter ends in a space, which sh ignores.
                    String filter = scaleFilter + " " + transposeFilter;
                    String command = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 %s %s\n", env.getBinPath(),
                            converterBinary, quoteArg(videoPath), seekTime, filter, quoteArg(outputPath));
                    Worker task = new CaptureTask(command);
                    task.start();
                    task.await();
                    done = true;
                }
            }
        }
        return done;
    }

    /**
     * Rotation 0 adds no transpose.
     */
    public boolean snapFrameNoRotation(String videoPath, int seekTime, int videoWidth, int videoHeight, String outputPath, int expectWidth, int expectHeight) {
        return snapFrame(videoPath, seekTime, videoWidth, videoHeight, 0, outputPath, expectWidth, expectHeight);
    }

    /**
     * Probe-driven snapFrame with the same contract as cropFrameAuto.
     */
    public boolean snapFrameAuto(String videoPath, int seekTime, int rotation, String outputPath, int expectWidth, int expectHeight, int[] outVideoSize) {
        boolean done = false;
        AudioBufferSizer.LayoutResult videoSize = probeVideoSize(videoPath);
        if (videoSize != null) {
            if (outVideoSize != null) {
                outVideoSize[0] = videoSize.width;
                outVideoSize[1] = videoSize.height;
            }
            done = snapFrame(videoPath, seekTime, videoSize.width, videoSize.height, rotation, outputPath, expectWidth, expectHeight);
        }
        return done;
    }

    /**
     * Probe-driven snapFrame using the probed rotation, with the same contract as cropFrameProbed.
     */
    public boolean snapFrameProbed(String videoPath, int seekTime, String outputPath, int expectWidth, int expectHeight, int[] outVideoSize) throws Exception{
        boolean done = false;
        MediaInfo mediaInfo = probeMedia(videoPath);
        if (mediaInfo != null && mediaInfo.width != 0 && mediaInfo.height != 0) {
            if (outVideoSize != null) {
                outVideoSize[0] = mediaInfo.width;
                outVideoSize[1] = mediaInfo.height;
            }
            done = snapFrame(videoPath, seekTime, mediaInfo.width, mediaInfo.height, mediaInfo.rotation,
                    outputPath, expectWidth, expectHeight);
        }
        return done;
    }

    /**
     * Runs the qtfs binary on the input and output through startTask, so it obeys idle; ShellTask
     * reports only completion, not progress.
     */
    public boolean runQtfsCommand(String videoPath, String outputPath) {
        String cmd = String.format("%s/%s %s %s\n", AppEnvironment.getInstance().getBinPath(), qtfsBinary, quoteArg(videoPath), quoteArg(outputPath));
        return startTask(new ShellTask(this, cmd));
    }

    /**
     * One listener is shared by all tasks, and tasks read this field each time they call it, so
     * replacing it mid-task redirects the remaining callbacks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns seconds from a time=HH:MM:SS.cc stamp, so time=00:01:30.50 gives 90.5, or -1 when
     * the line has no stamp. The dot in the pattern matches any character.
     */
    private float parseTime(String timeLine) {
        String pattern = "time=([0-9]{2}):([0-9]{2}):([0-9]{2}.[0-9]{2})";
        Pattern regexp = Pattern.compile(pattern);
        Matcher matcher = regexp.matcher(timeLine);
        if (matcher.find()) {
            float hour = Integer.valueOf(matcher.group(1));
            float minute = Integer.valueOf(matcher.group(2));
            float second = Float.valueOf(matcher.group(3));
            float elapsed = hour * 3600 + minute * 60 + second;
            return elapsed;
        } else {
            return -1;
        }
    }

    /**
     * Runs one command for the blocking frame grabs. cancel does nothing and progress is always 0;
     * finished is set only after waitFor returns without an exception.
     */
    private class CaptureTask extends CommandThread implements Worker {
        private boolean finished = false;
        public CaptureTask(String cmd) {
            super(cmd);
        }

        @Override
        public void start() {
            super.start();
        }

        @Override
        public void cancel() {

        }

        @Override
        public void await() {
            // Polls every 100 ms; an interrupt is printed and polling continues.
            while (!finished) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public float getProgress() {
            return 0;
        }

        @Override
        public void run() {
            runCommand();
        }

        private void runCommand() {
            try {
                Process process = Runtime.getRuntime().exec("sh");
                OutputStreamWriter writer = new OutputStreamWriter(process.getOutputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                writer.flush();
                writer.write(command);
                writer.flush();
                // The blank lines and exit make sh end after the command, so stderr reaches end of
                // stream.
                writer.write("\n\nexit\n");
                writer.flush();
                writer.close();
                String line;
                String outLog = "";
                // Draining stderr to its end is what waits for the converter to finish writing.
                while ((line = reader.readLine()) != null) {
                    Log.d(TAG, line);
                    outLog += line + "\t";
                }
                reader.close();
                process.waitFor();
                finished = true;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same blocking runner as CaptureTask, used by snapshotPng and trimVideo, logging converter
     * output under its own tag.
     */
    private class ConvertTask extends CommandThread implements Worker {
        private boolean finished = false;
        public ConvertTask(String cmd) {
            super(cmd);
        }

        @Override
        public void start() {
            super.start();
        }

        @Override
        public void cancel() {

        }

        @Override
        public void await() {
            while (!finished) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public float getProgress() {
            return 0;
        }

        @Override
        public void run() {
            runCommand();
        }

        private void runCommand() {
            try {
                Process process = Runtime.getRuntime().exec("sh");
                OutputStreamWriter writer = new OutputStreamWriter(process.getOutputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                writer.flush();
                writer.write(command);
                writer.flush();
                writer.write("\n\nexit\n");
                writer.flush();
                writer.close();
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.d("AVConvert", line);
                }
                reader.close();
                process.waitFor();
                finished = true;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs one asynchronous command, turning each time= stamp on stderr into a percentage of
     * totalDuration seconds and reporting it to the listener. When it ends without being
     * cancelled, it frees the converter and calls onFinished(owner, null).
     */
    private class ProgressTask extends CommandThread implements Worker {
        boolean cancelled = false;
        int totalDuration = 1;
        float progress = 0;
        FfmpegConverter owner;

        public ProgressTask(FfmpegConverter owner, String cmd, int duration) {
            super(cmd);
            this.owner = owner;
            // Overwrites the command CommandThread stored, so ProgressTask runs cmd exactly as
            // given, without the sdcard rewrite.
            command = cmd;
            // A duration under one second becomes 0 here. Progress then divides by zero in float,
            // giving Infinity, which the cap turns into 100, or NaN at time zero, which is cast to
            // 0.
            totalDuration = duration;
        }

        public void cancel() {
            cancelled =  true;
        }

        @Override
        public void start() {
            super.start();
        }

        /**
         * Returns at once; completion is signalled only through the listener.
         */
        @Override
        public void await() {

        }

        public float getProgress() {
            return progress;
        }

        public void run() {
            runCommand();
            // A cancelled task skips both release and onFinished, because stopTask has already
            // reset idle.
            if (!cancelled) {
                owner.release();
                if (listener != null) {
                    listener.onFinished(owner, null);
                }
            }
        }

        public void runCommand() {
            try {
                Process process = Runtime.getRuntime().exec("sh");
                OutputStreamWriter writer = new OutputStreamWriter(process.getOutputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                writer.write(command);
                writer.flush();
                writer.write("\n\nexit\n");
                writer.flush();
                writer.close();
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.matches(".*time=([0-9]{2}):([0-9]{2}):([0-9]{2}.[0-9]{2}).*")) {
                        // Elapsed 12.5 s of a 50 s total gives 25.0, reported as 25.
                        progress = parseTime(line) * 100 / totalDuration;
                        if (progress > 100) {
                            progress = 100;
                        }
                        if (listener != null) {
                            listener.onProgress((int) progress);
                        }
                    }
                    // A global headers line forces progress to 100 and sets the converter's flag.
                    if (line.matches(".*global headers.*")) {
                        progress = 100;
                        owner.headersWritten = true;
                    }
                    // Cancellation is noticed only when a line arrives, so a converter that prints
                    // nothing keeps running until its next line.
                    if (cancelled) {
                        process.destroy();
                        break;
                    }
                }
                reader.close();
                // After destroy, waitFor returns once the process is gone.
                process.waitFor();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the qtfs command without progress, draining stderr until end of stream or cancellation.
     */
    private class ShellTask extends CommandThread implements  Worker {
        private boolean cancelled = false;
        private FfmpegConverter owner;

        public ShellTask(FfmpegConverter owner, String cmd) {
            super(cmd);
            this.owner = owner;
        }

        @Override
        public void start() {
            super.start();
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public void await() {

        }

        @Override
        public float getProgress() {
            return 0;
        }

        @Override
        public void run() {
            runCommand();
            if (!cancelled) {
                owner.release();
                if (listener != null) {
                    listener.onFinished(owner, null);
                }
            }
        }

        private void runCommand() {
            try {
                Process process = Runtime.getRuntime().exec("sh");
                OutputStreamWriter writer = new OutputStreamWriter(process.getOutputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                writer.flush();
                writer.write(command);
                writer.flush();
                // Only a single exit line follows, because the command text already ends with a
                // newline.
                writer.write("exit\n");
                writer.flush();
                writer.close();
                while (reader.readLine() != null) {
                    if (cancelled) {
                        process.destroy();
                        break;
                    }
                }
                reader.close();
                process.waitFor();
            } catch (IOException e) {
                e.printStackTrace();
                // On a failure the listener gets "error". run then continues and, unless
                // cancelled, releases the converter and calls onFinished again with null.
                if (listener != null) {
                    listener.onFinished(owner, "error");
                }
            } catch (InterruptedException e) {
                if (listener != null) {
                    listener.onFinished(owner, "error");
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Base for all task threads: holds the command text that sh will read, rewritten once at
     * construction.
     */
    private class CommandThread extends Thread {
        protected String command;
        public CommandThread(String cmd) {
            command = fixSdcardPath(cmd);
        }
        private String fixSdcardPath(String cmd) {
            // Below API 23, when the command names a storage/emulated/ path followed by one or two
            // digits, every storage/emulated/ becomes storage/sdcard, so /storage/emulated/0/a.mp4
            // turns into /storage/sdcard0/a.mp4. On API 23 and above the command is unchanged.
            if (Build.VERSION.SDK_INT < 23) {
                String emulatedPath = "/?storage/emulated/\\d{1,2}";
                Pattern pattern = Pattern.compile(emulatedPath);
                Matcher matcher = pattern.matcher(cmd);
                if (matcher.find()) {
                    cmd = cmd.replace("storage/emulated/", "storage/sdcard");
                }
            }
            return cmd;
        }
    }

    /**
     * Filled by probeMedia. duration is in milliseconds. rotation (clockwise degrees) stays -1 when
     * no rotate tag or display matrix was seen, and width and height stay 0 when no sized stream was found.
     */
    public static class MediaInfo {
        private final static String TAG = MediaInfo.class.getSimpleName();

        /**
         * Stream type text exactly as printed, such as Video, taken from probeMedia's first
         * capture group.
         */
        public String type = "";

        public String codec = "";

        public int width = 0;

        public int height = 0;

        public int rotation = -1;

        public int duration = 0;

        /**
         * Logs every field under MediaInfo's own tag; probeMedia calls it after parsing.
         */
        public void logInfo() {
            Log.d(TAG, "type:" + type);
            Log.d(TAG, "codec:" + codec);
            Log.d(TAG, "width:" + width);
            Log.d(TAG, "height:" + height);
            Log.d(TAG, "rotate:" + rotation);
            Log.d(TAG, "duration:" + duration);
        }
    }

}
