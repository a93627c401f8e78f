package com.elrebex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around each item of a list; the caller's list code (such as 10016) names the list, the
 * space is in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private final int space;

	public SpaceItemDecoration(Context context, int listCode, int spaceDp) {
		// Rounded once here, e.g. 8 dp at density 2.5 gives 20 px.
		space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
		// Bottom only, so the last item gets the space too.
		outRect.set(0, 0, 0, space);
	}
}
