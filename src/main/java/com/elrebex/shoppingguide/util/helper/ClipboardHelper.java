package com.elrebex.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.elrebex.shoppingguide.ShoppingGuideApplication;

public class ClipboardHelper {

	/**
	 * The text of the clipboard's first item, or null when it holds none.
	 */
	public static String getClipboardText() {
		// Uses the application's context, so callers need no view or activity.
		ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApplication.getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
			return null;
		}
		// Styled text is flattened to plain characters.
		return clip.getItemAt(0).getText().toString();
	}
}
