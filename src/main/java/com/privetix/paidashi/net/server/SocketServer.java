/*
 * Runs a loopback-only TCP server. start4 blocks the calling thread accepting clients and hands
 * each one to a ClientHandler on a new thread, and stop ends that loop. Handlers share the
 * listener and the waitingConfirm flag with this object, and client bytes and error codes reach
 * the listener through onEvent.
 */
package com.privetix.paidashi.net.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketServer {
    public static final byte CODE_NONE = 0;
    public static final byte CODE_STOP = 1;
    public static final byte CODE_ERROR = -1;
    public static final byte CODE_CONFIRM = 2;
    public static final byte CMD_INFO = 3;
    private ServerSocket serverSocket;
    private Socket clientSocket;
    Listener listener;
    public boolean running;
    boolean waitingConfirm;

    public SocketServer(int port) {
        try {
            // getByName(null) yields the loopback address; if binding fails, serverSocket stays
            // null and start4 returns at once.
            serverSocket = new ServerSocket(port, 50, InetAddress.getByName(null));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start4() {
        if(serverSocket !=null && !serverSocket.isClosed()){
            running = true;
            // Each start re-arms the confirm flag, so one confirm per run turns into a stop event.
            waitingConfirm = true;
            while (running) {
                try {
                    Socket socket = serverSocket.accept();
                    System.out.println("accept socket!");
                    ClientHandler handler = new ClientHandler(this, socket);
                    new Thread(handler).start();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // After stop closes the socket, a blocked accept throws here, so the
                        // listener gets one -3 before the loop sees running false and exits.
                        listener.onEvent(null, (byte) -3);
                    }
                }
            }
        }
    }

    public void stop() {
        running = false;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface Listener {
        void onEvent(Socket socket, byte event);
    }

}
