package com.elrebex.shoppingguide.util;

import android.content.Context;

import com.elrebex.shoppingguide.util.log.DebugLog;

/**
 * Records the page views of the pages.
 */
public class PageTracker {

	public static void trackPage(Context context, String pageName) {
		// Only writes a debug log line; nothing is counted or sent.
		DebugLog.debug("PageTracker-->" + pageName);
	}
}
