package com.elrebex.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.shoppingguide.ui.widget.CleanableEditText;

/**
 * The views of the all-search page that its presenter drives: the search bar and its icon.
 */
public interface AllSearchView {

	/**
	 * The all-search presenter drives only the search bar, so no list sections are exposed here.
	 */
	Activity getHostActivity();

	CleanableEditText getEdtSearchKeyword();

	LinearLayout getLinearSearchTvBac();

	TextView getTvSearchKeyword();

	LinearLayout getLinearRightIconSearchAll();
}
