package com.elrebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrebex.shoppingguide.model.RushBuyRoundBean;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Everything the list presenter reads from its page; the float button, coordinator and app bar
 * views come from the host page and are shared.
 */
public interface IndexDdqNewListView {

    RushBuyRoundBean getRoundBean();

    RelativeLayout getFloatBtnLayout();

    RelativeLayout getEmptyBaseLayout();

    BetterRecyclerView getRecyclerView();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    Activity getPageActivity();

    Button getErrorReloadButton();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

}
