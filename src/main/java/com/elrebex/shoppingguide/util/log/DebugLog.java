/*
 * Sends messages to Android's log under one fixed tag; debug, log and print write at debug level,
 * while logError and error write at error level.
 */
package com.elrebex.shoppingguide.util.log;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class DebugLog {

	private static final String TAG = "ShoppingGuide";

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void print(String message) {
		Log.d(TAG, message);
	}

	public static void logError(String message) {
		Log.e(TAG, message);
	}

	public static void error(String message) {
		Log.e(TAG, message);
	}
}
