package com.elrebex.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a title bar's background in as the page scrolls down, and out as it scrolls back up.
 */
public class TitleAlphaHelper {

	/**
	 * The scroll, in dp, over which the background goes from clear to solid.
	 */
	private static final int FADE_DISTANCE_DP = 120;

	public static void updateTitle(Context context, int scrollY, int oldScrollY, View title) {
		float fadeDistance = FADE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
		// Linear from 0 at the top to 1 at the fade distance; e.g. density 2 gives 240 px, so
		// scrollY 120 is half.
		float solid = Math.min(1f, Math.max(0f, scrollY / fadeDistance));
		// mutate() keeps this alpha off other views sharing that drawable.
		title.getBackground().mutate().setAlpha(Math.round(255 * solid));
	}
}
