package com.elrebex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The rush-buy round indicator: one tab per round (its time and state) over the pager; choosing
 * a round shows its page, and paging moves the selection.
 */
public class RecyclerIndicatorView extends CustomTabLayout {

	/**
	 * All tab building and selection comes from CustomTabLayout; only the layout constructor is
	 * declared.
	 */
	public RecyclerIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
