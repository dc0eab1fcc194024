/*
 * Runs a single command in a fresh `sh` process and writes each line of its combined stdout and
 * stderr to the debug log. It feeds the command and an `exit` to the shell's stdin, drains the
 * output, then waits for the exit code. `isError` becomes true if an I/O error occurs, if the wait
 * is interrupted, or if the exit status is nonzero. By the time `executeShellCommand` returns, the
 * reader that `getReader` exposes has been closed or is null.
 */
package com.privetix.framework.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 单个Shell命令执行器
 * 命令的输出内容写入日志。
 *
 */
public class SingleShell {

    private final static String TAG = "SingleShell";

    private boolean isError;
    private Process process;
    private BufferedReader reader;

    
    public BufferedReader getReader() {
		return reader;
	}

	public boolean isError() {
        return isError;
    }

    public void executeShellCommand(String cmd) {
        // Reset at the start so the flag reflects only the current command.
        isError = false;
        try {
            // Merging stderr into stdout lets one reader drain both, so error text also reaches
            // the log.
            process =
                    new ProcessBuilder("sh")
                            .redirectErrorStream(true)
                            .start();
            // 创建输出流
            OutputStreamWriter output =
                    new OutputStreamWriter(process.getOutputStream());
            // 创建输入流
            reader = new BufferedReader
                    (new InputStreamReader(process.getInputStream()));

            // 写入命令
            output.write(cmd + "\n");
            // Without `exit` the shell would keep waiting for input; closing the writer also
            // signals end of input, so `readLine` eventually returns null.
            output.write("exit\n");
            // 刷新输出
            output.flush();
            // 关闭流,
            output.close();

            String line = null;
            // 读出流的内容
            while ((line = reader.readLine()) != null) {
                Log.d(TAG, line);
            }

            reader.close();
            // Waiting comes after the output is drained; for example, a command ending with status
            // 1 leaves `isError` true.
            isError = process.waitFor() != 0;
        } catch (IOException e) {
            e.printStackTrace();
            // isError stays set until the next command is executed.
            isError = true;
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            isError = true;
        }
    }
}
