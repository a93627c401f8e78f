package com.elrebex.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {

	/**
	 * Density-independent pixels to pixels, at the screen's density.
	 */
	public static int dp2px(double dp) {
		// Uses the system density, not a context's; e.g. 10 dp at 2.75 gives 28 px.
		return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
