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
 * View contract for a pull-to-refresh list page that shares the home tab's float button views.
 */
public interface RefreshListViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    LinearLayout getFloatBtnToTopLayout();

    View getCutLineView();

    /**
     * Asks the home tab to update its shared views, for example after loading data.
     */
    void updateSharedState();

    GridLayoutManager getGridLayoutManager();
}
