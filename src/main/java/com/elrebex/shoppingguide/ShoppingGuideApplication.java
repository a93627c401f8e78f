package com.elrebex.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the helpers that the pages call without one
 * (SearchPrefs, ClipboardHelper).
 */
public class ShoppingGuideApplication extends Application {

	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set only here, so getContext() returns null until the application has been created.
		context = getApplicationContext();
	}
}
