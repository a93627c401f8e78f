package com.elrebex.shoppingguide.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app457648.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a request to the API server on a background thread and hands the answer's data, or the
 * failure, back on the main thread. The server's address is the string api_base_url, which the
 * system property api.base.url overrides.
 */
public class ApiClient {

	public interface Callback<T> {
		void onSuccess(ApiResponse<T> response);

		void onFailure(Exception e);
	}

	/**
	 * A cached pool reuses idle threads and adds new ones, so a request never waits behind
	 * another.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	/**
	 * GETs path (with its query) and parses the envelope whose data has the type dataType.
	 */
	public static <T> void get(Context context, final String path, final Type dataType, final Callback<T> callback) {
		// Bound to the main looper, so the callback runs on the UI thread whichever thread called
		// get.
		final Handler main = new Handler(Looper.getMainLooper());
		// The path is appended as it is, e.g. "ddq/rounds", so the base must end with a slash.
		final String baseUrl = System.getProperty("api.base.url", context.getString(R.string.api_base_url));
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				ApiResponse<T> response = null;
				Exception failure = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
					// Timeouts are in milliseconds: 5 s to connect and 10 s to read. Running past
					// either ends in onFailure.
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(10000);
					try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
						response = new Gson().fromJson(reader,
								TypeToken.getParameterized(ApiResponse.class, dataType).getType());
					}
					// A parsed answer with a nonzero status still goes to onFailure, carrying the
					// server's message when it sent one.
					if (response.getStatus() != 0) {
						failure = new Exception(response.getMsg() != null ? response.getMsg()
								: "status " + response.getStatus() + " of " + path);
					}
				} catch (Exception e) {
					failure = e;
				}
				// Copied into finals so that the posted runnable can capture them.
				final ApiResponse<T> answer = response;
				final Exception error = failure;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (error == null) {
							callback.onSuccess(answer);
						} else {
							callback.onFailure(error);
						}
					}
				});
			}
		});
	}
}
