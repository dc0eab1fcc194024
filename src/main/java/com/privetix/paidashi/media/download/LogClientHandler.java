/*
 * Serves one accepted socket for LogServer on its own thread. Each round writes the STATE_ACTIVE
 * byte, reads one line and hands it to LogServer.forwardLog. The loop runs until the socket is
 * closed or an I/O error ends it.
 */
package com.privetix.paidashi.media.download;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

class LogClientHandler implements Runnable
{
    final LogServer owner;
    final Socket socket;

    LogClientHandler(LogServer logServer, Socket socket2)
    {
        this.owner = logServer;
        this.socket = socket2;
    }

    @Override
    public void run()
    {
        try
        {
            while (!this.socket.isClosed())
            {
                DataOutputStream out = new DataOutputStream(this.socket.getOutputStream());
                DataInputStream in = new DataInputStream(this.socket.getInputStream());
                out.writeByte(LogServer.STATE_ACTIVE);
                // DataInputStream.readLine turns each byte into one char without charset decoding
                // and returns null at end of input.
                String line = in.readLine();
                if (line == null)
                {
                    try
                    {
                        // At end of input the loop pauses 10 ms before writing the next status
                        // byte, so it does not spin at full speed.
                        Thread.sleep(10L);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                    this.owner.forwardLog(line);
            }
            socket.close();
            System.out.println("socket close!");
        }
        catch (EOFException e)
        {
            // Any I/O failure ends this thread, is logged and closes the socket.
            Log.w("LogToServer", "log to server EOFException!");
        }
        catch (IOException e)
        {
            Log.w("LogToServer", "log to server IOException!");
        }
        finally
        {
            try
            {
                socket.close();
            }
            catch (IOException e)
            {
                Log.w("LogToServer", "log to server close IOException!");
            }
        }
    }
}
