/*
 * Reads a whole file into a string and parses it as a JSON array or object, turning a missing
 * file, read error or bad JSON into a null or partial result instead of an exception.
 */
package com.privetix.paidashi.media.whitelist;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
	
	public static JSONArray loadArrayFromFile(String path) {
		JSONArray arr = null;
		// A missing file yields an empty string, which the array parser rejects, so the method
		// then returns null.
		String text = loadStringFromFile(path);
		if (text != null) {
			try {
				arr = new JSONArray(text);
				
			} catch (JSONException e) {
				e.printStackTrace();
				arr = null;
			}
		}
		
		return arr;
	}
	
	public static JSONObject loadObjectFromFile(String path) {
		JSONObject obj = null;
		String text = loadStringFromFile(path);
		if (text != null) {
			try {
				// Parse errors are swallowed silently here, unlike the array loader, so callers
				// see only a null result.
				obj = new JSONObject(text);
				
			} catch (JSONException e) {
				
			}
		}
		
		return obj;
	}
	
	public static String loadStringFromFile(String path) {
		File f = new File(path);
		if (!f.exists()) {
			return"";
		}
		
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader in = new BufferedReader(
					new InputStreamReader(new FileInputStream(f)));

			String line = null;
			while (true) {
				line = in.readLine();
				if (line == null) {
					break;
				} 
				// readLine drops line terminators, so lines are rejoined with a single newline;
				// the reader uses the platform default charset.
				sb.append(line).append("\n");
			}
					
			in.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return sb.toString();
	}
	
}
