package com.privetix.paidashi.media;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Each call writes a one-byte command, then its arguments, then reads any reply. Replies are read
 * in sending order, so one request must finish before the next starts on the same connection.
 */
public class MediaControlClient {

    /**
     * These byte values are the wire protocol and must match what the server expects. Declaration
     * order does not matter.
     */
    public static final byte CMD_VERSION=0x01;
    public static final byte CMD_CONNECT=0x02;
    public static final byte CMD_GET_STATUS=0x14;
    public static final byte CMD_WRITE_DATA=0x15;
    public static final byte CMD_START=0x16;
    public static final byte CMD_STOP=0x17;
    public static final byte CMD_RELEASE=0x18;
    public static final byte CMD_GET_STATE=0x19;

    public static final byte CMD_IS_RUNNING=0x32;
    public static final byte CMD_SET_PARAM=0x33;
    public static final byte CMD_IS_ENABLED=0x34;

    public static final byte CMD_CHECK_READY=0x35;
    public static final byte CMD_SEND_FRAME=0x36;
    public static final byte CMD_IS_PAUSED=0x37;

    public static final byte CMD_HAS_ERROR=0x38;

    public static final byte CMD_CLEAR=0x3A;

    public static final byte CMD_GET_BUFFER_COUNT=0x3C;
    public static final byte CMD_RESET=0x3B;


    public static final byte CMD_WAIT_READY=0x39;
    public static final byte CMD_DEBUG_TEST=0x5A;



    public static final byte CMD_GET_WIDTH=0x3D;
    public static final byte CMD_GET_HEIGHT=0x3E;
    public static final byte CMD_GET_ROTATION=0x3F;
    public static final byte CMD_GET_FRAME_SIZE=0x40;
    private SocketClient connection = null;
    private static final String TAG = MediaControlClient.class.getName();
    public int videoRotation;

    public MediaControlClient(){
        connection = new SocketClient();
    }

    public MediaControlClient(int port){
        connection = new SocketClient(port);
    }

    public void setReceiveBufferSize(int size){
        connection.setReceiveBufferSize(size);
    }

    public void setSendBufferSize(int size){
        connection.setSendBufferSize(size);
    }

    public void begin() throws IOException {
        if(!connection.isConnected()){
            connection.connect();
        }
    }

    /**
     * Sends stop before closing. Does nothing when not connected.
     */
    public void end() throws IOException {
        if(connection.isConnected()) {
            try {
                stop();
            } finally {
                connection.close();
            }
        }
    }



    public void stop() throws IOException {
        connection.writeByte(CMD_STOP);
    }

    /**
     * Reply is a space-separated string of at least 8 integers: width, height, bits per pixel,
     * pitch, angle, frame index, flags, format. Extra fields are ignored, an empty or short reply
     * gives null, and a non-numeric field throws NumberFormatException.
     */
    public RawFrame getStatus() throws IOException {
        RawFrame frame=new RawFrame();

        try {
            connection.writeByte(CMD_GET_STATUS);
            String info=connection.readString();
            if(info==null || info.length()==0){
                return null;
            }
            String[] values=info.split(" ");
            if(values.length<8){
                return null;
            }
            frame.setWidth(Integer.parseInt(values[0]));
            frame.setHeight(Integer.parseInt(values[1]));
            frame.setBitsPerPixel(Integer.parseInt(values[2]));
            frame.setPitch(Integer.parseInt(values[3]));
            frame.setAngle(Integer.parseInt(values[4]));
            frame.setFrameIndex(Integer.parseInt(values[5]));
            frame.setFlags(Integer.parseInt(values[6]));
            frame.setFormat(Integer.parseInt(values[7]));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return frame;
    }

    public int getState() throws IOException {
        int value=0;
        connection.writeByte(CMD_GET_STATE);
        value=connection.readInt();
        return value;
    }

    public int getFrameSize() throws IOException {
        int value=0;
        connection.writeByte(CMD_GET_FRAME_SIZE);
        value=connection.readInt();
        return value;
    }

    public int getBufferCount() throws IOException {
        int value=0;
        connection.writeByte(CMD_GET_BUFFER_COUNT);
        value=connection.readInt();
        return value;
    }

    public int getWidth() throws IOException {
        int value=0;
        connection.writeByte(CMD_GET_WIDTH);
        value=connection.readInt();
        return value;
    }

    public int getHeight() throws IOException {
        int value=0;
        connection.writeByte(CMD_GET_HEIGHT);
        value=connection.readInt();
        return value;
    }

    public int getRotation() throws IOException {
        int value=0;
        connection.writeByte(CMD_GET_ROTATION);
        value=connection.readInt();
        return value;
    }

    /**
     * Reads server data into the given array and returns readBytes' result.
     */
    public int readData(byte[] data) throws IOException {
        int result=0;
        connection.writeByte(CMD_WRITE_DATA);
        result=connection.readBytes(data);
        return  result;
    }

    /**
     * Sent as one "name:value" string. A null value is sent as the text "null" by string
     * concatenation.
     */
    public void setParam(String name,String value) throws IOException {
        connection.writeByte(CMD_SET_PARAM);
        String param=name+":"+value;
        connection.writeString(param);
    }

    public void setParameters(AVParameters parameters) throws IOException {
        parameters.logValues();

        // Key strings are sent verbatim and must match the names the server reads.
        setParam("audio_codec",parameters.audioEncoder);
        setParam("audio_chnannels",Integer.toString(parameters.audioChannels));
        setParam("audio_bit_rate",Integer.toString(parameters.audioEncodingBitRate));
        setParam("audio_sample_rate",Integer.toString(parameters.audioSamplingRate));


        setParam("video_codec",parameters.videoEncoder);
        setParam("video_bit_rate",Integer.toString(parameters.videoEncodingBitRate));
        setParam("video_frame_rate",Integer.toString(parameters.videoFrameRate));
        // GOP is frame rate times zoomRatio, truncated. For example, 30 × 2.5 gives 75.
        setParam("video_gop",Integer.toString((int)(parameters.videoFrameRate*parameters.zoomRatio)));



        setParam("video_width_in",Integer.toString(parameters.videoWidthIn));
        setParam("video_height_in",Integer.toString(parameters.videoHeightIn));
        setParam("video_width_out",Integer.toString(parameters.videoWidthOut));
        setParam("video_height_out",Integer.toString(parameters.videoHeightOut));
        setParam("video_out_pixel_format",parameters.videoPixelFormatOut);
        setParam("video_in_pixel_format",parameters.videoPixelFormatIn);

        setParam("video_rotation",Integer.toString(parameters.videoDegrees));
        setParam("video_frame_size",""+parameters.videoFrameSize);
        setParam("video_adjust_size_mode",""+parameters.adjustSizeMode);

        setParam("has_watermark",""+parameters.hasWatermark);
        setParam("wm_position",""+parameters.watermarkPosition);
        setParam("wm_orientation",""+parameters.watermarkOrientation);
        setParam("wm_path",parameters.metadata);

        setParam("reverse_color",""+parameters.resetColor);
        videoRotation=parameters.videoDegrees;

        // When false, the key is not sent at all.
        if(parameters.hasVideo){
            setParam("has_video","1");
        }

        if(parameters.hasAudio){
            setParam("has_audio","1");
        }

        setParam("output_file",parameters.outputFile);
        setParam("preset_file",parameters.preset);


    }

    /**
     * Only reply byte 1 counts as true; any other value is false.
     */
    public boolean isRunning() throws IOException {
        connection.writeByte(CMD_IS_RUNNING);
        byte response=connection.readByte();
        return (response==1);
    }

    public boolean isEnabled() throws IOException {
        connection.writeByte(CMD_IS_ENABLED);
        byte response=connection.readByte();
        return (response==1);
    }

    public boolean isReady() throws IOException {
        connection.writeByte(CMD_CHECK_READY);
        byte response=connection.readByte();
        return (response==1);
    }

    public boolean isPaused() throws IOException {
        connection.writeByte(CMD_IS_PAUSED);
        byte response=connection.readByte();
        return (response==1);
    }

    public void clear() throws IOException {
        connection.writeByte(CMD_CLEAR);

    }

    public void reset() throws IOException {
        connection.writeByte(CMD_RESET);

    }


    public boolean hasError() throws IOException {
        connection.writeByte(CMD_HAS_ERROR);
        byte response=connection.readByte();
        return (response==1);
    }

    /**
     * The timeout follows the command as an int. The call blocks until the server replies.
     */
    public boolean waitReady(int timeout) throws IOException {
        connection.writeByte(CMD_WAIT_READY);
        connection.writeInt(timeout);
        byte response=connection.readByte();
        return (response==1);
    }

    public void sendBytes(byte[] data) throws IOException {
        connection.writeByte(CMD_SEND_FRAME);
        connection.writeBytes(data);
    }

    public void sendFrame(MediaBuffer buffer) throws IOException {
        connection.writeByte(CMD_SEND_FRAME);

        long timestamp=buffer.timestamp;

        // low 32 bits, then high 32 bits
        connection.writeInt((int) (timestamp&0xFFFFFFFFL));
        // >> is arithmetic, so a negative timestamp keeps its sign in the high word. For example,
        // 0x100000005 is sent as 5, then 1.
        connection.writeInt((int) (timestamp>>32));

        connection.writeBytes(buffer.data);
    }

    public void release() throws IOException {
        connection.writeByte(CMD_RELEASE);
    }


    /**
     * Debug exchange: string out, string back, int out, int back, then one byte. Results go to
     * stdout.
     */
    public void runSelfTest() throws IOException {
        byte cmd=CMD_DEBUG_TEST;

        connection.writeByte(cmd);

        connection.writeString("xxxxx");

        String str=connection.readString();

        System.out.printf("str:%s\n",str);

        connection.writeInt(100);

        int i=connection.readInt();
        System.out.printf("i:%d\n",i);


        byte response=connection.readByte();
        System.out.printf("response:%d\n",response);
    }
}
