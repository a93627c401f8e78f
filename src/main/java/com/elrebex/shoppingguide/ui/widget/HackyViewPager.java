package com.elrebex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the pages with tabs.
 */
public class HackyViewPager extends ViewPager {

	/**
	 * Only the layout constructor is declared, so this is inflated from XML.
	 */
	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
