/*
 * Contract through which the goods-list screen exposes its widgets and round data to a presenter.
 * HalfFareNewGoodsListFragment implements it and passes itself to GoodsListPresenterImpl. Its five
 * float-button getters read static fields of HalfFareNewActivity instead of the fragment's own
 * views.
 */
package com.elrebex.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrebex.shoppingguide.model.RushBuyRoundBean;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListView {

	Activity getBaseActivity();

	BetterRecyclerView getRecyclerView();

	RushBuyRoundBean getRushBuyRound();

	SwipeToLoadLayout getSwipeLayout();

	LinearLayoutManager getLayoutManager();

	RelativeLayout getEmptyBaseLayout();

	RelativeLayout getFloatBtnLayout();

	LinearLayout getFloatBtnNumLayout();

	TextView getCurrentNumView();

	TextView getTotalNumView();

	LinearLayout getFloatBtnToTopLayout();

	LinearLayout getErrorReloadLayout();

	LinearLayout getLoadingLayout();

	Button getErrorReloadButton();

}
