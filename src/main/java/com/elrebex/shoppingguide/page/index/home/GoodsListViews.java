package com.elrebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * View contract for a goods list page. It exposes the recycler, the refresh layout, the order-by
 * control and the shared title and tab containers.
 */
public interface GoodsListViews {
    GridLayoutManager getLayoutManager();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    Button getReloadButton();

    GoodsListOrderByView getOrderByView();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getLinearTitle();

    TextView getTitleTextView();

    TextView getSearchTextView();

    View getCutLineView();

    LinearLayout getLinearTabContainer();

    LinearLayout getLinearTodayContainer();

    LinearLayout getLinearTodayPop();

    /**
     * Tab tag that identifies which list this page shows.
     */
    String getTabTag();

    Activity getHostActivity();
}
