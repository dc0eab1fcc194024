/*
 * Static helpers for reading whole files or streams into bytes or text, hashing a file as an
 * uppercase hex MD5, copying streams, building absolute paths under the app's cache, files or
 * private directories, and loading or saving JSON and text. The JSON loaders build on
 * loadStringFromFile and loadStringFromStream, and md5sum hands its digest to bytesToHex. The
 * reading, hashing, copying and JSON methods print I/O and parse errors and return null, false or
 * an empty string instead of throwing. writeStringToFile prints and swallows its errors. The class
 * shares no mutable state, only the tag and the hex digit table.
 */
package com.privetix.paidashi.media.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mainly for basic utils
 *
 */
public class Utils
{
	private final static String TAG = Utils.class.getName();
	
	/**
	 * Reads the whole file into memory in 4 KB chunks. It returns null when the file cannot be
	 * opened or a read fails. Closing fis in the finally block also releases the buffered wrapper
	 * built on it.
	 */
	public static byte[] readFile(String filename)
	{
		try
		{
			File file = new File(filename);
			FileInputStream fis = new FileInputStream(file);
			try
			{
				BufferedInputStream bis = new BufferedInputStream(fis);
				// 8192 is only the starting capacity; the buffer grows to fit any file size.
				ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
				
				byte[] buf = new byte[4096];
				int bytesRead = 0;
				while ((bytesRead = bis.read(buf)) != -1)
				{
					baos.write(buf, 0, bytesRead);
				}
				
				return baos.toByteArray();
			}
			finally
			{
				fis.close();
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same chunked read as readFile, but it leaves is open, so the caller still owns and closes
	 * the stream.
	 */
	public static byte[] readStream(InputStream is)
	{
		try
		{
			BufferedInputStream bis = new BufferedInputStream(is);
			ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
			
			byte[] buf = new byte[4096];
			int bytesRead = 0;
			while ((bytesRead = bis.read(buf)) != -1)
			{
				baos.write(buf, 0, bytesRead);
			}
			
			return baos.toByteArray();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public static boolean fileExists(String filepath)
	{
		// A null or empty path returns false without touching the file system.
		if (TextUtils.isEmpty(filepath))
		{
			return false;
		}
		File file = new File(filepath);
		return file.exists();
	}
	
	/**
	 * Indexed by a 4-bit value, so index 10 gives 'A'; output is uppercase.
	 */
	protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();
	
	public static String bytesToHex(byte[] bytes)
	{
		char[] hexChars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++)
		{
			// Masking with 0xFF makes negative bytes non-negative; without it byte -1 would shift
			// to a huge index. Example: -1 gives v=255, so the result is "FF", and 0x0A gives
			// "0A".
			int v = bytes[i] & 0xFF;
			hexChars[i * 2] = hexArray[v >>> 4];
			hexChars[i * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	/**
	 * The digest is updated as a side effect of reading through DigestInputStream, so the loop
	 * body is empty. Catching Exception also covers a missing MD5 algorithm; any failure returns
	 * null.
	 */
	public static String md5sum(String path)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			FileInputStream fis = new FileInputStream(path);
			DigestInputStream dis = new DigestInputStream(fis, md);
			try
			{
				byte[] buffer = new byte[8192];
				while (dis.read(buffer) != -1)
				{
					
				}
			}
			finally
			{
				dis.close();
			}
			
			String md5 = bytesToHex(md.digest());
			Log.d(TAG, String.format("%s, md5:%s", path, md5));
			return md5;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Stops when read returns 0 or -1. out is closed after a full copy, and in is left open. The
	 * result is true only if no IOException occurred.
	 */
	public static boolean copyStream(InputStream in, OutputStream out)
	{
		boolean result = false;
		byte[] buf = new byte[4096];
		int bytesRead = 0;
		try
		{
			while ((bytesRead = in.read(buf)) > 0)
			{
				out.write(buf, 0, bytesRead);
			}
			out.close();
			result = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
	public static String getAbsolutePathInCache(Context cx, String path)
	{
		// The "/+" split collapses repeated slashes, and Java drops trailing empty segments. For
		// example, "a//b/c.txt/" resolves to <cacheDir>/a/b/c.txt. Nothing is created on disk.
		String[] segs = path.split("/+");
		
		File fileObj = cx.getCacheDir();
		for (int i = 0; i < segs.length; ++i)
		{
			fileObj = new File(fileObj, segs[i]);
		}
		return fileObj != null ? fileObj.getAbsolutePath() : null;
	}
	
	public static String getAbsolutePathInFiles(Context cx, String path)
	{
		String[] segs = path.split("/+");
		
		// Same segment walk as getAbsolutePathInCache, rooted at the app's internal files
		// directory.
		File fileObj = cx.getFilesDir();
		for (int i = 0; i < segs.length; ++i)
		{
			fileObj = new File(fileObj, segs[i]);
		}
		return fileObj != null ? fileObj.getAbsolutePath() : null;
	}
	
	public static String getAbsolutePathInDir(Context cx, String path, int mode)
	{
		// The first segment names a private directory obtained through Context.getDir with the
		// given mode, and the later segments are appended under it. For example, "data/x/y.bin"
		// gives <getDir("data")>/x/y.bin. A path like "///" splits into no segments, so null is
		// returned.
		String[] segs = path.split("/+");
		
		File fileObj = null;
		for (int i = 0; i < segs.length; ++i)
		{
			if (fileObj == null)
			{
				fileObj = cx.getDir(segs[i], mode);
			}
			else
			{
				fileObj = new File(fileObj, segs[i]);
			}
		}
		return fileObj != null ? fileObj.getAbsolutePath() : null;
	}
	
	public static JSONObject loadJSONObjectFromFile(String path)
	{
		JSONObject jsonObj = null;
		// A missing file comes back as an empty string, and that still goes to the JSONObject
		// constructor. Any JSONException yields null.
		String content = loadStringFromFile(path);
		try
		{
			if (content != null)
			{
				jsonObj = new JSONObject(content);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			jsonObj = null;
		}
		return jsonObj;
	}
	
	public static JSONObject loadJSONObjetFromStream(InputStream stream)
	{
		JSONObject jsonObj = null;
		// loadStringFromStream closes the stream after a successful read. A read failure gives
		// null content and so a null result.
		String content = loadStringFromStream(stream);
		try
		{
			if (content != null)
			{
				jsonObj = new JSONObject(content);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			jsonObj = null;
		}
		return jsonObj;
	}
	
	/**
	 * A missing file or one that cannot be opened returns "", not null. A read error inside
	 * loadStringFromStream passes its null through.
	 */
	public static String loadStringFromFile(String path)
	{
		String content = "";
		File f = new File(path);
		if (!f.exists())
		{
			return content;
		}
		
		try
		{
			FileInputStream is = new FileInputStream(f);
			content = loadStringFromStream(is);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			content = "";
		}
		return content;
	}
	
	/**
	 * Reads text with the platform default charset. Each line gets "\n" appended, so "a\r\nb"
	 * becomes "a\nb\n" and an empty stream gives "". On success, closing the reader closes is. On
	 * a read error, is is closed and null is returned.
	 */
	public static String loadStringFromStream(InputStream is)
	{
		StringBuilder strBuilder = new StringBuilder();
		
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = "";
			while ((line = reader.readLine()) != null)
			{
				strBuilder.append(line);
				strBuilder.append("\n");
			}
			reader.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			try
			{
				is.close();
			}
			catch (IOException e2)
			{
				e2.printStackTrace();
			}
			return null;
		}
		
		return strBuilder.toString();
	}
	
	public static void writeStringToFile(String content, String desPath)
	{
		try
		{
			// FileOutputStream truncates an existing file. The parent directory must exist, or the
			// open fails with FileNotFoundException, which is only printed.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(desPath))));
			try
			{
				writer.write(content);
			}
			finally
			{
				// Closing flushes the BufferedWriter; without it, buffered text would not reach
				// the file.
				writer.close();
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
