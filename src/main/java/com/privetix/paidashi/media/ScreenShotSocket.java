package com.privetix.paidashi.media;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Framing for the capture protocol: single bytes, big-endian 4-byte ints, NUL-terminated strings
 * and raw buffers over TCP to the local host.
 */
public class ScreenShotSocket {

	private Socket client;
	private DataInputStream in;
	private DataOutputStream out;
	private String serverAddress = "127.0.0.1";
	private int port = 42388;
	private static final int TIMEOUT = 1000;
	private int receiveBufferSize = 4096;
	private int sendBufferSize = 4096;

	public ScreenShotSocket(){
	}
	public ScreenShotSocket(int port){
		this.port = port;
	}

	public void connect() throws IOException {
		client = new Socket();
		// Commands are often a single byte, so Nagle batching is turned off to send them at once.
		client.setTcpNoDelay(true);
		// Buffer sizes are applied only here, so the setters take effect only if called before
		// connect().
		client.setReceiveBufferSize(receiveBufferSize);
		client.setSendBufferSize(sendBufferSize);
		client.connect(new InetSocketAddress(serverAddress, port), TIMEOUT);
		out = new DataOutputStream(client.getOutputStream());
		in = new DataInputStream(client.getInputStream());
	}

	public boolean isConnected(){
		if(client == null)
			return false;
		return client.isConnected();
	}

	public void setReceiveBufferSize(int size){
		this.receiveBufferSize = size;
	}

	public void setSendbufferSize(int size){
		this.sendBufferSize = size;
	}

	public void close() {
		if (client != null && client.isConnected()) {
			try {
				out.close();
				in.close();
				client.close();
				// Clearing client makes isConnected() false, which lets ScreenShot.open()
				// reconnect.
				client = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void sendByte(byte cmd) throws IOException {
		// Writes are silently dropped when not connected, but reads are not guarded the same way.
		if (out != null)
			out.writeByte(cmd);
	}

	public byte readByte() throws IOException{
		if(in == null){
			throw new IOException();
		}
		return in.readByte();
	}
	public void sendString(String cmd) throws IOException {
		if (out != null){
			out.write(cmd.getBytes("ASCII"));
			out.write("\0".getBytes());
			out.flush();
		}
	}

	public void sendInt(int cmd) throws IOException {
		if (out != null)
			out.writeInt(cmd);
	}
	public int readInt() throws IOException {
		return in.readInt();
	}

	public String readString() throws IOException{
		StringBuffer buffer = new StringBuffer();
		while(true) {
			int endFlag = in.read();
			// Each byte becomes one char, so only single-byte text round-trips. End of stream
			// returns whatever was read so far.
			if (endFlag == -1 || endFlag == 0)// end of stream or NUL terminator
				break;
			buffer.append((char)endFlag);
		}
		return buffer.toString();
	}
	public void sendBuffer(byte buffer[]) throws IOException {
		if (out != null)
			out.write(buffer);
	}
	public int readBuffer(byte buffer[]) throws IOException {
		int offset = 0, readSize = 0, remain = buffer.length;
		int flag = 0;

		while (remain > 0) {
			readSize = in.read(buffer, offset, remain);
			if(readSize>0){
				offset += readSize;
				remain -= readSize;
			}
			// After 101 end-of-stream reads the loop stops and returns the partial count.
			if(readSize<0){
				if(++flag>100) {
					break;
				}
			}
		}
		return offset;
	}
}
