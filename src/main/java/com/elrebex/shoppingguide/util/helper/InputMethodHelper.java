/*
 * Asks the system input method service to close the keyboard shown for a view's window.
 */
package com.elrebex.shoppingguide.util.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodHelper {

	/**
	 * Hides the soft keyboard that the view's window shows.
	 */
	public static void hideSoftInput(View view, int flags) {
		InputMethodManager manager = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token ties the request to the window the view is attached to.
		manager.hideSoftInputFromWindow(view.getWindowToken(), flags);
	}
}
