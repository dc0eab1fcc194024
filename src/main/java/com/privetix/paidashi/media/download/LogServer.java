/*
 * Accepts loopback TCP connections on a fixed port and starts a LogClientHandler thread for each
 * one. The lines those handlers read go through forwardLog to the registered LogListener. listen
 * blocks its caller until stop clears running and closes the server socket.
 */
package com.privetix.paidashi.media.download;

import com.privetix.framework.utils.StringUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class LogServer
{
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_ACTIVE = 1;
    public static final byte STATE_FAILED = -1;
    public static final byte STATE_CLOSED = 2;
    /**
     * Volatile so a stop called from another thread is seen by the accept loop.
     */
    public volatile boolean running;
    private int port = 42387;
    private static String appName = "paidashi";
    private ServerSocket serverSocket;
    private SocketListener socketListener;
    private LogListener logListener;

    public void setSocketListener(SocketListener listener)
    {
        socketListener = listener;
    }

    public LogServer()
    {
        try
        {
            // A null host resolves to the loopback address, so only local clients can connect,
            // with a backlog of 50. If binding fails, serverSocket stays null and listen returns
            // at once.
            this.serverSocket = new ServerSocket(this.port, 50, InetAddress.getByName(null));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public void listen()
    {
        if (this.serverSocket != null)
        {
            this.running = true;
            // After stop closes the socket, accept throws, the exception is printed, and the
            // cleared flag ends the loop.
            while (this.running)
                try
                {
                    Socket socket = this.serverSocket.accept();
                    System.out.println("accept socket!");
                    new Thread(new LogClientHandler(this, socket)).start();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }

    public void stop()
    {
        this.running = false;
        if (this.serverSocket != null)
        {
            try
            {
                this.serverSocket.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void forwardLog(String line)
    {
        try
        {
            // Each line is passed through StringUtils.decode with appName before delivery; if that
            // or the listener throws, the line is dropped after the error is printed.
            String value = StringUtils.decode(appName, line);
            if (logListener != null)
                logListener.onLogLine(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setLogListener(LogListener intf)
    {
        logListener = intf;
    }

    public static interface LogListener
    {
        public void onLogLine(String line);
    }

    public static interface SocketListener
    {
        public void onSocketEvent(Socket socket, byte event);
    }
}
