/*
 * Views HalfFareNewActivity exposes to HalfFareActivityPresenterImpl: itself, tab strip, view
 * pager, loading layout and tab background; the tab strip is null until initView runs.
 */
package com.elrebex.shoppingguide.page.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;
import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareView {

	BaseActivity getBaseActivity();

	CustomTabLayout getTabLayout();

	HackyViewPager getViewPager();

	LinearLayout getLoadingLayout();

	RelativeLayout getTabBackLayout();

}
