/*
 * Loads the pick page's goods from the server into a list whose adapter wraps goodsList, and keeps
 * the float button in step as the list scrolls. The list gets its adapter and scroll listener on
 * the first successful load, not before, so until then it shows nothing. Every later load only
 * refills goodsList and notifies the adapter. On failure the pull stops and the old goods stay.
 */
package com.elrebex.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;

import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.index.home.RefreshListViews;
import com.elrebex.shoppingguide.page.index.home.bean.HomePickGoods;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick page's goods, in the home tab's two-column grid.
 */
public class PickPresenter implements PickDataLoader {

	private final RefreshListViews view;
	private final List<NormGoodsBean> goodsList = new ArrayList<>();
	/**
	 * The adapter wraps goodsList itself, so the goods are refilled in place.
	 */
	private final GoodsListAdapter adapter = new GoodsListAdapter(goodsList);

	public PickPresenter(RefreshListViews view) {
		this.view = view;
	}

	@Override
	public void setCurrentPosition(int position) {
		FloatButtonHelper.show(view.getRecyclerView(), position, goodsList.size(), view.getFloatBtnLayout(),
				view.getFloatBtnNumLayout(), view.getCurrentNumView(), view.getTotalNumView(),
				view.getFloatBtnToTopLayout());
	}

	@Override
	public void loadData() {
		ApiClient.get(view.getHostActivity(), "home/pick", HomePickGoods.class, new ApiClient.Callback<HomePickGoods>() {
			@Override
			public void onSuccess(ApiResponse<HomePickGoods> response) {
				// A null list means the page's views are gone, so the answer is dropped.
				if (view.getRecyclerView() == null) {
					return;
				}
				view.getSwipeToLoadLayout().setRefreshing(false);
				goodsList.clear();
				// The answer's list replaces the old goods completely, on the first load and on
				// each pull alike.
				goodsList.addAll(response.getData().getList());
				// A null adapter marks the first success, so the adapter and the scroll listener
				// are added only once.
				if (view.getRecyclerView().getAdapter() == null) {
					initList();
				}
				adapter.notifyDataSetChanged();
				view.updateSharedState();
			}

			@Override
			public void onFailure(Exception e) {
				if (view.getRecyclerView() != null) {
					view.getSwipeToLoadLayout().setRefreshing(false);
				}
				DebugLog.debug("PickPresenter-loadData-->" + e);
			}
		});
	}

	private void initList() {
		view.getRecyclerView().setAdapter(adapter);
		view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Adding 1 to the 0-based index makes the first item position 1 for the float
				// button.
				setCurrentPosition(view.getGridLayoutManager().findFirstVisibleItemPosition() + 1);
			}
		});
	}
}
