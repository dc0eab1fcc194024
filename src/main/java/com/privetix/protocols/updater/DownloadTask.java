package com.privetix.protocols.updater;

import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载更新包：execute(url, 保存路径)。结果码交给OnDownloadListener.onFinish：
 * 1 成功，-1 已取消（doCancel），-2 失败。
 */
public class DownloadTask extends AsyncTask<String, Integer, Integer> {

	public interface OnDownloadListener {
		void onFinish(int result);

		void onStartUpdate(int max);

		void onProgressUpdate(int p);
	}

	private final OnDownloadListener mListener;

	public DownloadTask(OnDownloadListener listener) {
		mListener = listener;
	}

	public void doCancel(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}

	@Override
	protected Integer doInBackground(String... params) {
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			// Made first: the updater reports an outcome only for a file that exists.
			out = new FileOutputStream(params[1]);
			connection = (HttpURLConnection) new URL(params[0]).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return -2;
			}
			// Two values mark the start and carry the size; one value is the progress.
			publishProgress(0, connection.getContentLength());
			in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			int total = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				if (isCancelled()) {
					return -1;
				}
				out.write(buffer, 0, n);
				total += n;
				publishProgress(total);
			}
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			return isCancelled() ? -1 : -2;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (mListener == null) {
			return;
		}
		if (values.length == 2) {
			mListener.onStartUpdate(values[1]);
		} else {
			mListener.onProgressUpdate(values[0]);
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (mListener != null) {
			mListener.onFinish(result);
		}
	}

	@Override
	protected void onCancelled(Integer result) {
		if (mListener != null) {
			mListener.onFinish(-1);
		}
	}
}
