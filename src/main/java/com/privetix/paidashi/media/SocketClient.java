package com.privetix.paidashi.media;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Blocking TCP client to the loopback host. The default port is 42388. Ints are big-endian, and
 * strings are ASCII ending in one zero byte.
 */
public class SocketClient {
    private static final int CONNECT_TIMEOUT = 1000;

    private Socket socket;
    private DataInputStream input;
    private DataOutputStream output;
    private String host = "127.0.0.1";
    private int port = 42388;
    private int receiveBufferSize = 1024 * 4;
    private int sendBufferSize = 1024 * 4;

    public SocketClient(){}
    public SocketClient(int port){
        this.port = port;
    }

    /**
     * The buffer sizes are applied here, so the setters only matter before connect(). The connect
     * gives up after 1000 ms.
     */
    public void connect() throws IOException {
        socket = new Socket();
        socket.setTcpNoDelay(true);
        socket.setReceiveBufferSize(receiveBufferSize);
        socket.setSendBufferSize(sendBufferSize);
        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
        output = new DataOutputStream(socket.getOutputStream());
        input = new DataInputStream(socket.getInputStream());
    }

    public boolean isConnected() {
        return socket != null ? socket.isConnected() : false;
    }

    public void setReceiveBufferSize(int receiveBufferSize){
        this.receiveBufferSize = receiveBufferSize;
    }

    public void setSendBufferSize(int sendBufferSize){
        this.sendBufferSize = sendBufferSize;
    }

    public void close(){
        // Only closes a connected socket. After closing, socket is null and isConnected() is
        // false.
        if (socket != null && socket.isConnected()) {
            try {
                output.close();
                input.close();
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeByte(byte value) throws IOException {
        // Before connect() the write methods do nothing, while readByte throws IOException.
        if (output != null) {
            output.writeByte(value);
        }
    }

    public byte readByte() throws IOException {
        if(input == null) throw new IOException();

        return this.input.readByte();
    }

    public void writeString(String value) throws IOException {
        if (output != null) {
            output.write(value.getBytes("ASCII"));
            output.write("\0".getBytes());
            output.flush();
        }
    }

    public void writeInt(int value) throws IOException {
        if (output != null) {
            output.writeInt(value);
        }
    }

    public int readInt() throws IOException {
        return input.readInt();
    }

    /**
     * Reads up to a zero byte or end of stream. The terminator is consumed but not returned, and
     * each byte maps straight to one char.
     */
    public String readString() throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        int value;
        while ((value = input.read()) != -1 && value != 0) {
            stringBuffer.append((char) value);
        }
        return stringBuffer.toString();
    }

    public void writeBytes(byte[] bytes) throws IOException{
        if (output != null) {
            output.write(bytes);
        }
    }

    /**
     * Loops until the array is full. After end of stream, read returns -1 each time, so the loop
     * stops after 101 such returns. The count returned can then be below bytes.length. An empty
     * array returns 0 at once.
     */
    public int readBytes(byte[] bytes) throws IOException{
        int bytesRead = 0;
        int expectedBytes = bytes.length;
        int failedTimes = 0;
        while (expectedBytes > 0) {
            int b = input.read(bytes, bytesRead, expectedBytes);
            if (b > 0) {
                bytesRead += b;
                expectedBytes  -= b;
            }
            if (b < 0) {
                if (++failedTimes > 100) {
                    break;
                }
            }
        }
        return bytesRead;
    }

}
