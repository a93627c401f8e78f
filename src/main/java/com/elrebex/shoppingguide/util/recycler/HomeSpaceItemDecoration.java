package com.elrebex.shoppingguide.util.recycler;

import android.content.Context;

/**
 * The space under each item of the home tab's lists.
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

	public HomeSpaceItemDecoration(Context context, int spaceDp) {
		// List code 0; only the space under each item counts here.
		super(context, 0, spaceDp);
	}
}
