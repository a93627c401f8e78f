package com.elrebex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The views of the 9.9 tab that its presenter fills: the navigation grid, the tabs over the
 * pager, the loading and error layouts and the pull.
 */
public interface NineNewView {

	Activity getCurrentActivity();

	RecyclerView getNavigationRecycler();

	CustomTabLayout getTabLayout();

	FrameLayout getIndicatorBase();

	ViewPager getViewPager();

	/**
	 * Shown only on the first load type.
	 */
	LinearLayout getLoadingLayout();

	Button getErrorReloadButton();

	/**
	 * Shown when the categories or a page's goods fail to load; hidden at the start of each
	 * category load.
	 */
	LinearLayout getErrorReloadLayout();

	FragmentManager getPagerFragmentManager();

	SwipeToLoadLayout getRefreshLayout();
}
