package com.privetix.protocols.updater;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求更新服务器（format=json），服务器返回版本列表，每项含versionCode "version"和更新包的"md5"。
 * 比当前安装版本新的最高版本放入Response.data（仅此一项），结果在主线程交给OnTaskListener。
 */
public class CheckUpdateTask extends AsyncTask<String, Void, Response> {

	public interface OnTaskListener {
		void onFinish(Response response);
	}

	private final Updater mUpdater;

	private final OnTaskListener mListener;

	public CheckUpdateTask(Updater updater, OnTaskListener listener) {
		mUpdater = updater;
		mListener = listener;
	}

	@Override
	protected Response doInBackground(String... urls) {
		int status = -1;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				return new Response(Response.RESULT_ERROR, status, null);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			JSONArray versions = new JSONArray(out.toString("UTF-8"));

			int current = Integer.parseInt(Constants.getInstance(mUpdater.getContext(),
					mUpdater.getAddonBasePath()).APP_VERSION);
			JSONObject newest = null;
			for (int i = 0; i < versions.length(); i++) {
				JSONObject version = versions.getJSONObject(i);
				int code = version.optInt("version", -1);
				if (code > current && (newest == null || code > newest.optInt("version"))) {
					newest = version;
				}
			}
			if (newest == null) {
				return new Response(Response.RESULT_NO_NEW, status, new JSONArray());
			}
			JSONArray data = new JSONArray();
			data.put(newest);
			return new Response(Response.RESULT_FOUND_NEW, status, data);
		} catch (Exception e) {
			e.printStackTrace();
			return new Response(Response.RESULT_ERROR, status, null);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(Response response) {
		if (mListener != null) {
			mListener.onFinish(response);
		}
	}
}
