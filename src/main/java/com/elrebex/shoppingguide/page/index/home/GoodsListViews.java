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
 * control and the home tab's shared float button views.
 */
public interface GoodsListViews {
    GridLayoutManager getGridLayoutManager();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    Button getBtnErrorReload();

    GoodsListOrderByView getOrderView();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    View getCutLineView();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    /**
     * Id of the category whose goods this page lists.
     */
    String getCategoryId();

    Activity getHostActivity();
}
