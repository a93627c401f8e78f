/*
 * Declares what a host page must hand out: its tab back, error-reload and loading layouts, view
 * pager, indicator, reload button, activity and FragmentManager, so code holding this interface
 * reaches them without knowing the page class.
 */
package com.elrebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqHostView{
    RelativeLayout getTabBackLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    Button getReloadButton();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();
}
