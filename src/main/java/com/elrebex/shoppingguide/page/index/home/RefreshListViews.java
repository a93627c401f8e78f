package com.elrebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * View contract for a pull-to-refresh list page that shares the home title and tab containers.
 */
public interface RefreshListViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getLinearTitle();

    TextView getTitleTextView();

    TextView getSearchTextView();

    LinearLayout getLinearTabContainer();

    View getCutLineView();

    /**
     * Asks the view to refresh its layout, for example after loading data.
     */
    void refreshLayout();

    GridLayoutManager getLayoutManager();
}
