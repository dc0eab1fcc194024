package com.privetix.paidashi.media;

import android.os.Build;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Wraps an sh or su process. Four instances are cached, keyed by privilege and by whether stderr
 * is merged into stdout.
 */
public class Shell {
	private static final String TAG = Shell.class.getName();
	private boolean mRedirect = false;
	private final Process mProcess;
	private final DataInputStream mInputStreamReader;
	private final DataInputStream mErrorStreamReader;
	private final DataOutputStream mWriter;
	private boolean mErrorStreamEnd;
	private boolean mInputStreamEnd;
	private static Shell mRootShell = null; /* Shell with root privilege */
	private static Shell mShell = null; /* Shell with user privilege */
	private static Shell mRESShell = null; /* Shell with redirect error stream  */
	private static Shell mRESRootShell = null; /* Shell with root privilege and redirect error stream */
	private static final String mToken = "F*D^W@#FGF";

	/**
	 * Created lazily and reused until close(); the start methods are not synchronized.
	 */
	public static Shell startRootShell() throws IOException {
		if (mRootShell == null)
			mRootShell = new Shell("su", false);

		return mRootShell;
	}

	public static Shell startShell() throws IOException {
		if (mShell == null)
			mShell = new Shell("sh", false);
		return mShell;
	}

	public static Shell startRESRootShell() throws IOException {
		if (mRESRootShell == null)
			mRESRootShell = new Shell("su", true);

		return mRESRootShell;
	}

	public static Shell startRESShell() throws IOException {
		if (mRESShell == null)
			mRESShell = new Shell("sh", true);
		return mRESShell;
	}

	public static void closeRootShell() {
		if (mRootShell != null)
			mRootShell.close();
	}
	public static void closeRESRootShell() {
		if (mRESRootShell != null)
			mRESRootShell.close();
	}
	
	public static void closeShell() {
		if (mShell != null)
			mShell.close();
	}

	public static void closeRESShell() {
		if (mRESShell != null)
			mRESShell.close();
	}

	
	public static void closeAll() {
		closeRootShell();
		closeShell();
		closeRESShell();
		closeRESRootShell();
	}
	
	private Shell(String binary, boolean redirect) throws IOException {
		mProcess =  new ProcessBuilder(binary).redirectErrorStream(redirect).start();
		mInputStreamReader = new DataInputStream(mProcess.getInputStream());

		mRedirect = redirect;
		if (!redirect)
			mErrorStreamReader = new DataInputStream(mProcess.getErrorStream());
		else 
			mErrorStreamReader = null;
		
		mWriter = new DataOutputStream(mProcess.getOutputStream());
		//add the shell echo,so we can check the input stream at the moment
		String str = "echo Started\n";
		mWriter.write(str.getBytes());
		
		mWriter.flush();
		// Blocks until the shell prints a line. Empty lines are skipped.
		String output = mInputStreamReader.readLine();
		while (output != null && "".equals(output)) {
			output = mInputStreamReader.readLine();
		}
		
		// EOF, e.g. su exiting, throws EOFException. Any other text destroys the process and
		// throws.
		if (output == null) {
			throw new EOFException();
		} else if (!"Started".equals(output)) {
			mProcess.destroy();
			throw new IOException("Unable to start shell, unexpected output \"" + output + "\"");
		}
		
	}
	
	/**
	 * Returns false without running cmd on models whose name contains "M355". Otherwise it reads
	 * every output line until both streams end, failing on "Permission denied" or "No such
	 * device".
	 */
	public static boolean checkCommandAtShell(String cmd, Shell shell) throws IOException {
		boolean ret = true; 
		
		Log.e("model", android.os.Build.MODEL);
		if(android.os.Build.MODEL.contains("M355")) {
			
			ret =  false;
		} else {
			shell.addCommand(cmd, true);
			String text = "";
			while ((text=shell.readLine())!=null) {
				if(text.contains("Permission denied") || text.contains("No such device")) {
					ret =  false;
				}
			}
		}
		
		return ret;
	}
	
	public void addCommand(String cmd) throws IOException {
		addCommand(cmd, true);
	}
	
	/**
	 * Both end flags are reset so readLine() reads this command's output, not stopping at a
	 * previous token.
	 */
	public void addCommand(String cmd, boolean withToken) throws IOException {
		mWriter.write(cmd.getBytes());
		mWriter.write("\n".getBytes());
		mWriter.flush();
		if (withToken) {
			writeEndToken();
		}
		mErrorStreamEnd = false;
		mInputStreamEnd = false;
	}
	
	/**
	 * The echoed token marks the end of a command's output. Without it, readLine() would block
	 * waiting for more lines.
	 */
	public void writeEndToken() throws IOException {
		// append an "echo" command that writes the token to the output stream
		String str1 = "echo ";
		mWriter.write(str1.getBytes());
		mWriter.write(mToken.getBytes());
		mWriter.write("\n".getBytes());
		mWriter.flush();
		// when the error stream is not redirected, also write the token to the error stream
		if (!mRedirect) {
			mWriter.write(str1.getBytes());
			mWriter.write(mToken.getBytes());
			mWriter.write(" 1>&2".getBytes());
			mWriter.write("\n".getBytes());
			mWriter.flush();
		}
	}

	/**
	 * Returns null once the token or EOF has been seen, and keeps returning null until the next
	 * addCommand.
	 */
	private String readLineFromErrorStream() throws IOException {
		String output = null;
		if (mErrorStreamReader != null && !mErrorStreamEnd) {
			output = mErrorStreamReader.readLine();
			if (output != null) {
				if (output.contains(mToken)) {
					mErrorStreamEnd = true;
					output = null;
				}
			} else {
				mErrorStreamEnd = true;
			}
		}
		return output;
	}
	
	private String readLineFromInputStream() throws IOException {
		String output = null;
		if (mInputStreamReader!= null && !mInputStreamEnd) {
			output = mInputStreamReader.readLine();
			if (output != null) {
				if (output.contains(mToken)) {
					mInputStreamEnd = true;
					output = null;
				}
			} else {
				mInputStreamEnd = true;
			}
		}
		return output;
	}
	
	/** read the next line, from the error stream first, then from the input stream */
	public String readLine() throws IOException{
		// Drains stderr up to its token before stdout, so this can block on stderr while stdout
		// output waits.
		String lineStr = readLineFromErrorStream();		
		if (lineStr == null) {
			lineStr = readLineFromInputStream();
		}
		
		return lineStr;
	}
	
	public void cleanOutput() throws IOException {
		cleanOutput(false);
	}
	
	public void cleanOutput(boolean echo) throws IOException {
		String str = null;
		while((str = readLine()) != null) {
			if (echo) {
				Log.d(TAG, str);
			}
		}
	}
	
	/**
	 * Loops until the buffer is full. A return of 0 is retried, and fewer than buffer.length bytes
	 * are returned only on EOF.
	 */
	public int read(byte[] buffer) throws IOException {
		int totalReadNum = 0;
		int readNum = 0;
		int len = buffer.length;
		while (len > 0) {
			readNum = mInputStreamReader.read(buffer, totalReadNum, len);
			if (readNum > 0) {
				totalReadNum += readNum;
				len -= readNum;
			} else if (readNum < 0) {
				break;
			}
		}
		return totalReadNum;
	}
	
	/** read for size bytes, it may block the thread, */
	public int read(byte[] buffer, int offset, int byteCount) throws IOException {
		return mInputStreamReader.read(buffer, offset, byteCount);
	}
	

	/**
	 * Drops the cached reference and ends the process (which closes its streams), so the next
	 * start call spawns a new process.
	 */
	public void close() {
		
		if (this == mRootShell)
			mRootShell = null;
		if (this == mShell) 
			mShell = null;
		if (this == mRESRootShell)
			mRESRootShell = null;
		if (this == mRESShell)
			mRESShell = null;
		mProcess.destroy();
	}
	
}
