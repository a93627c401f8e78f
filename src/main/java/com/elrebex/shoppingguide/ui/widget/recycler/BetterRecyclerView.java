/*
 * A RecyclerView with only the inflation constructor, so it can be declared in layouts and behaves
 * as its base.
 */
package com.elrebex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The goods lists' recycler view.
 */
public class BetterRecyclerView extends RecyclerView {

	public BetterRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
