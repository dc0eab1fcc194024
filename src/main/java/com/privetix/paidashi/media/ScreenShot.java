package com.privetix.paidashi.media;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Client side of a byte-command protocol to a local capture server. Every call writes one command
 * byte and then reads exactly the reply that command expects, so calls on one instance must not
 * interleave across threads.
 */
public class ScreenShot {

    private final static String TAG = ScreenShot.class.getName();

    private ScreenShotSocket screenShotSocket;

    public int videoOrgOri;


    public final static byte CMD_GET_SCREEN_INFO = 20;
    public final static byte CMD_GET_SCREEN_DATA = 21;
    public final static byte CMD_GET_SCREEN_FILE = 22;
    public final static byte CMD_GET_SCREEN_COLOR_FORMAT = 25;
    /**
     * Commands 60 to 64 each answer with one 4-byte int read by readInt.
     */
    public final static byte CMD_GET_IS_COLOR_FORMAT_CHECKED = (byte)64;
    public final static byte CMD_GET_VIDEO_CODEC = (byte)61;
    public final static byte CMD_GET_SCREENSHOT_METHOD = (byte)60;
    public final static byte CMD_GET_OMX_MIN_SAMPLERATE = (byte)62;
    public final static byte CMD_GET_OMX_MAX_SAMPLERATE = (byte)63;
    public final static byte CMD_BYE = 23;
    public final static byte CMD_SHUTDOWN = 24;

    public final static byte CMD_INIT_CAPTURE = 50;
    public final static byte CMD_SET_CAPTURE_PARAM = 51;
    public final static byte CMD_PREPRARE_CAPTURE = 52;
    public final static byte CMD_START_CAPTURE = 53;
    public final static byte CMD_SEND_AUDIO_DATA = 54;
    public final static byte CMD_STOP_CAPTURE = 55;
    public final static byte CMD_RELEASE_CAPTURE = 56;
    public final static byte CMD_SET_AUDIO_BUFFER_SIZE = 57;
    public final static byte CMD_PAUSE_CAPTURE = 58;
    public final static byte CMD_RESUME_CAPTURE = 59;
    public final static byte CMD_TEST = 90;

    /**
     * Status byte returned by the commands that answer: INFO_COMPLETE means success and any other
     * value counts as failure.
     */
    public final static byte INFO_COMPLETE = 1;
    public final static byte INFO_ERROR = 2;

    public ScreenShot(){
        screenShotSocket = new ScreenShotSocket();
    }

    public ScreenShot(int port){
        screenShotSocket = new ScreenShotSocket(port);
    }

    public void setReceiveBufferSize(int size) {
        screenShotSocket.setReceiveBufferSize(size);
    }

    public void setSendBufferSize(int size) {
        screenShotSocket.setSendbufferSize(size);
    }

    public void open() throws IOException {
        // Connects only when not yet connected. After close() the socket is cleared, so open() can
        // reconnect.
        if(!screenShotSocket.isConnected())
            screenShotSocket.connect();
    }

    public void close() throws IOException {
        // Sends CMD_BYE before closing so the server sees an orderly end rather than a dropped
        // connection.
        if (screenShotSocket.isConnected()) {
            try {
                bye();
            } finally {
                screenShotSocket.close();
            }
        }
    }

    public void bye() throws IOException {
        screenShotSocket.sendByte(CMD_BYE);
    }
    /**
     * 获取屏幕信息<br>
     * <br>
     * 此函数通过TCP/IP协议向服务端请求屏幕信息。<br>
     * 返回的屏幕信息包含在FBInfo类及其子类中<br>
     */

    public FBInfo getScreenInfo() throws IOException {
        // fbInfo is created before the request, so an UnsupportedEncodingException returns a blank
        // FBInfo rather than null.
        FBInfo fbInfo = null;
        fbInfo = new FBInfo();
        try{
            screenShotSocket.sendByte(CMD_GET_SCREEN_INFO);
            String infoStr = screenShotSocket.readString();
            // An empty reply, including end of stream before any byte, yields null.
            if(infoStr == null || infoStr.length() == 0){
                return null;
            }
            // The reply is eight space-separated ints: width, height, bits per pixel, red, green,
            // blue and transparency offsets, then color format. Extra fields are ignored, fewer
            // give null, and a non-numeric field throws NumberFormatException.
            String [] infoArrays = infoStr.split(" ");
            if(infoArrays.length<8){
                return null;
            }
            fbInfo.setWidth(Integer.parseInt(infoArrays[0]));
            fbInfo.setHeight(Integer.parseInt(infoArrays[1]));
            fbInfo.setBitsPerPixel(Integer.parseInt(infoArrays[2]));
            fbInfo.setRedOffset(Integer.parseInt(infoArrays[3]));
            fbInfo.setGreenOffset(Integer.parseInt(infoArrays[4]));
            fbInfo.setBlueOffset(Integer.parseInt(infoArrays[5]));
            fbInfo.setTranspOffset(Integer.parseInt(infoArrays[6]));
            fbInfo.setColorFormat(Integer.parseInt(infoArrays[7]));
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return fbInfo;
    }

    public int getScreenColorFormat() throws IOException {
        screenShotSocket.sendByte(CMD_GET_SCREEN_COLOR_FORMAT);
        int ret = screenShotSocket.readInt();
        return ret;
    }

    public int isColorFormatChecked() throws IOException {
        screenShotSocket.sendByte(CMD_GET_IS_COLOR_FORMAT_CHECKED);
        int ret = screenShotSocket.readInt();
        return ret;
    }

    public int getScreenShotMethod() throws IOException {
        screenShotSocket.sendByte(CMD_GET_SCREENSHOT_METHOD);
        int ret = screenShotSocket.readInt();
        return ret;
    }

    public int IsHardwareCodecSupported() throws IOException {
        screenShotSocket.sendByte(CMD_GET_VIDEO_CODEC);
        int ret = screenShotSocket.readInt();
        return ret;
    }

    public int getOmxMinSampleRate() throws IOException {
        screenShotSocket.sendByte(CMD_GET_OMX_MIN_SAMPLERATE);
        int ret = screenShotSocket.readInt();
        return ret;
    }

    public int getOmxMaxSampleRate() throws IOException {
        screenShotSocket.sendByte(CMD_GET_OMX_MAX_SAMPLERATE);
        int ret = screenShotSocket.readInt();
        return ret;
    }



    /**
     * Blocks until the buffer is full or the stream ends, so the buffer length must match the
     * frame size the server sends. The returned count is less than buffer.length only when the
     * stream ended.
     */
    public int getScreenData(byte buffer[]) throws IOException {
        screenShotSocket.sendByte(CMD_GET_SCREEN_DATA);
        return screenShotSocket.readBuffer(buffer);


    }

    public void setCaptureParameter(String key, String value) throws IOException {
        screenShotSocket.sendByte(CMD_SET_CAPTURE_PARAM);
        // Sent as "key:value", ASCII and NUL-terminated. A null value is sent as the text "null"
        // by Java string concatenation.
        String val = key+':'+value;
        screenShotSocket.sendString(val);

    }

    public void setCaptureParam(AVParameters params) throws IOException {
        params.logValues();

        setCaptureParameter("audio_codec", params.audioEncoder);
        setCaptureParameter("audio_chnannels", Integer.toString(params.audioChannels));
        setCaptureParameter("audio_bit_rate", Integer.toString(params.audioEncodingBitRate));
        setCaptureParameter("audio_sample_rate", Integer.toString(params.audioSamplingRate));

        setCaptureParameter("video_codec", params.videoEncoder);
        setCaptureParameter("video_bit_rate", Integer.toString(params.videoEncodingBitRate));
        setCaptureParameter("video_frame_rate", Integer.toString(params.videoFrameRate));
        // Key-frame interval in frames, truncated to int: 30 fps with 2 seconds per key frame
        // sends 60, and 25 fps with 0.5 seconds sends 12.
        setCaptureParameter("video_gop", Integer.toString((int)(params.videoFrameRate * params.zoomRatio)));
        setCaptureParameter("video_width_in", Integer.toString(params.videoWidthIn));
        setCaptureParameter("video_height_in", Integer.toString(params.videoHeightIn));
        setCaptureParameter("video_width_out", Integer.toString(params.videoWidthOut));
        setCaptureParameter("video_height_out", Integer.toString(params.videoHeightOut));
        setCaptureParameter("video_out_pixel_format", params.videoPixelFormatOut);
        setCaptureParameter("video_in_pixel_format", params.videoPixelFormatIn);
        setCaptureParameter("video_rotation", Integer.toString(params.videoDegrees));
        setCaptureParameter("video_frame_size", ""+params.videoFrameSize);
        setCaptureParameter("video_adjust_size_mode", ""+params.adjustSizeMode);
        setCaptureParameter("has_watermark", ""+params.hasWatermark);
        setCaptureParameter("wm_position", ""+params.watermarkPosition);
        setCaptureParameter("wm_orientation", ""+params.watermarkOrientation);
        setCaptureParameter("wm_path", params.metadata);
        setCaptureParameter("reverse_color", ""+params.resetColor);

        // Keeps the rotation that was sent so callers can read it back after configuring.
        videoOrgOri = params.videoDegrees;


        // Only a "1" is ever sent. When a flag is false, nothing is sent for that key.
        if(params.hasVideo)
            setCaptureParameter("has_video", "1");
        if(params.hasAudio)
            setCaptureParameter("has_audio", "1");

        setCaptureParameter("output_file", params.outputFile);
        setCaptureParameter("preset_file", params.preset);

    }

    public boolean initCapture() throws IOException {
        screenShotSocket.sendByte(CMD_INIT_CAPTURE);
        return screenShotSocket.readByte() == INFO_COMPLETE;

    }

    public boolean prepareCapture() throws IOException {
        screenShotSocket.sendByte(CMD_PREPRARE_CAPTURE);
        return screenShotSocket.readByte() == INFO_COMPLETE;

    }

    public boolean startCapture() throws IOException {
        screenShotSocket.sendByte(CMD_START_CAPTURE);
        return screenShotSocket.readByte() == INFO_COMPLETE;

    }

    public boolean stopCapture() throws IOException {
        screenShotSocket.sendByte(CMD_STOP_CAPTURE);
        return screenShotSocket.readByte() == INFO_COMPLETE;

    }

    /**
     * Pause and resume read no status byte, unlike start and stop, so callers must not read a
     * reply after them.
     */
    public void pauseCapture() throws IOException {
        screenShotSocket.sendByte(CMD_PAUSE_CAPTURE);

    }

    public void resumeCapture() throws IOException {
        screenShotSocket.sendByte(CMD_RESUME_CAPTURE);

    }

    public boolean releaseCapture() throws IOException {
        screenShotSocket.sendByte(CMD_RELEASE_CAPTURE);
        return screenShotSocket.readByte() == INFO_COMPLETE;

    }

    public boolean setAudioBufferSize(int size) throws IOException {
        screenShotSocket.sendByte(CMD_SET_AUDIO_BUFFER_SIZE);
        // The size goes as a 4-byte big-endian int after the command byte.
        screenShotSocket.sendInt(size);
        return screenShotSocket.readByte() == INFO_COMPLETE;

    }

    public void sendAudioData(byte[] buffer) throws IOException {
        screenShotSocket.sendByte(CMD_SEND_AUDIO_DATA);
        screenShotSocket.sendBuffer(buffer);

    }
    public void sendAudioData(MediaData mData) throws IOException {
        screenShotSocket.sendByte(CMD_SEND_AUDIO_DATA);
        // timestamp is sent as low 32 bits, then high 32 bits
        long timestamp = mData.mTimestamp;
        // Casting to int keeps the low 32 bits: 0x100000005 sends 5, then 1.
        screenShotSocket.sendInt((int) (timestamp & 0xFFFFFFFF));
        screenShotSocket.sendInt((int) (timestamp >> 32));
        screenShotSocket.sendBuffer(mData.mBuffer);

    }

    public void shutdownServer() throws IOException {
        // 24 is the value of CMD_SHUTDOWN. No reply is read.
        screenShotSocket.sendByte((byte) 24);

    }

    /**
     * Exchange order: string out, string in, int out, int in, then one status byte. The server
     * must follow the same order or the stream desynchronizes.
     */
    public void test() throws IOException {
        screenShotSocket.sendByte(CMD_TEST);

        String command = "xxxxx";

        screenShotSocket.sendString(command);

        command = screenShotSocket.readString();
        System.out.printf("str:%s\n", command);

        int i = 100;
        screenShotSocket.sendInt( i);

         i = screenShotSocket.readInt();
        System.out.printf("i:%d\n", i);

         byte response;
        response = screenShotSocket.readByte();
        System.out.printf("response:%d\n", response);
    }



}
