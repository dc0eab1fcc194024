/*
 * Serves one accepted client on its own thread. It reads one command byte at a time, reports each
 * to the server's listener, updates the server's shared confirm flag, and answers info requests
 * with the stored package name. The socket is closed on every exit path.
 */
package com.privetix.paidashi.net.server;

import com.privetix.paidashi.domain.SettingsStore;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Reads single-byte commands from a client accepted by SocketServer.
 */
class ClientHandler implements Runnable {
    final SocketServer server;
    final Socket socket;

    ClientHandler(SocketServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            while (!socket.isClosed()) {
                // readByte blocks until a byte arrives; the client closing its end leaves the loop
                // through EOFException.
                DataInputStream ds = new DataInputStream(socket.getInputStream());
                Byte cmd = ds.readByte();
                System.out.println("soket server get:" + cmd);
                if (server.listener != null) {
                    // The listener sees every raw byte before any of the handling below.
                    server.listener.onEvent(socket, cmd);
                }
                if (cmd == SocketServer.CODE_STOP) {
                    server.waitingConfirm = false;
                }
                // Only the first confirm while waiting becomes a stop event: for bytes 2 then 2,
                // the listener gets 2 and 1, then just 2.
                if (server.waitingConfirm && cmd == SocketServer.CODE_CONFIRM) {
                    server.waitingConfirm = false;
                    if (server.listener != null) {
                        server.listener.onEvent(socket, SocketServer.CODE_STOP);
                    }
                }
                // 3 is CMD_INFO; the name is written as bytes in the platform default charset.
                if (cmd == 3) {
                    OutputStream stream = socket.getOutputStream();
                    stream.write(SettingsStore.getInstance().getPackageName().getBytes());
                    stream.flush();
                }
            }
            socket.close();
            System.out.println("socket close!");
        } catch (EOFException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            if (server.listener != null) {
                server.listener.onEvent(socket, (byte) -2);
            }
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
