/*
 * Copies a file from the app's assets or raw resources to a path on disk in 4 KB chunks. A force
 * flag chooses between overwriting and keeping an existing file. Failures are printed rather than
 * thrown, and an IOException during the copy deletes the partly written file. The public
 * raw-resource variant then runs chmod through SingleShell.
 */
package com.privetix.framework.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

	private static final String TAG = AssetsUtil.class.getName();

	/**
	 * Close errors are printed and swallowed so each finally block still reaches its second close.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 作用：复制assets里面的文件到一个指定的目录
	 * <p>
	 */
	public static void copyAssertFile(Context context, String assetsfilename, String outPath, boolean force) {
		AssetManager mAssets = context.getAssets();

		InputStream iStream = null;

		try {
			// A missing asset ends the call before any file is created.
			iStream = mAssets.open(assetsfilename);
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		File out = new File(outPath);
		// Without force an existing file is left untouched and the call returns after closing the
		// input.
		if (out.exists()) {
			if (force) {
				out.delete();
			} else {
				closeQuietly(iStream);
				return;
			}
		}

		FileOutputStream fos = null;
		try {
			out.createNewFile();
			// Passing false as ownerOnly grants execute and read to all users, not just the owner.
			out.setExecutable(true, false);
			out.setReadable(true, false);

			fos = new FileOutputStream(out);
			byte[] buff = new byte[1024 * 4];
			int ch;
			while ((ch = iStream.read(buff)) > 0) {// 循环从输入流读取
				fos.write(buff, 0, ch);// 将读取的输入流写入到输出流
			}

			// Explicit closes let write errors reach the IOException branch; the finally block
			// closes again.
			iStream.close();
			fos.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			out.delete();
		} finally {
			closeQuietly(iStream);
			closeQuietly(fos);
		}

	}

	private static void copyRawFile(Context context, int rawId, String dstPath, boolean force) {

		File out = new File(dstPath);
		// With force set nothing is checked here; new FileOutputStream truncates and overwrites an
		// existing file.
		if (!force) {
			if (out.exists()) {
				return;
			} else {
				try {
					out.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		InputStream iStream = context.getResources().openRawResource(rawId);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(dstPath);
			byte[] buff = new byte[1024 * 4];
			int ch;
			while ((ch = iStream.read(buff)) > 0) {// 循环从输入流读取
				fos.write(buff, 0, ch);// 将读取的输入流写入到输出流
			}

			iStream.close();
			fos.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			new File(dstPath).delete();
		} finally {
			closeQuietly(iStream);
			closeQuietly(fos);
		}

	}

	/**
	 * 作用：复制raw里面的文件，并且指定部分权
	 * <p>
	 */
	public static void copyRawFile(Context context, int rawId, String dstPath, boolean force, int authority) {
		copyRawFile(context, rawId, dstPath, force);
		// authority is written in decimal, so it must read like chmod's octal digits: 755 gives
		// chmod 755, whereas a Java octal literal 0755 is 493 and would give chmod 493.
		String auth = "chmod " + authority + " " + dstPath;
		SingleShell shell = new SingleShell();
		shell.executeShellCommand(auth);

	}

}
