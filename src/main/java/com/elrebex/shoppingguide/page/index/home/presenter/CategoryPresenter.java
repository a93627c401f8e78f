/*
 * Loads one home channel's goods from the server into a list whose adapter wraps goodsList, so
 * each answer refills that list in place and the adapter is notified. The order view's choice goes
 * into the request path, and the server does the sorting. A change of order and a tap on the error
 * layout's reload both run a first load again. init must run before a load can show anything,
 * because it sets the adapter; after that, each scroll reports the first visible position to the
 * float button.
 */
package com.elrebex.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.index.home.GoodsListViews;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elrebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elrebex.shoppingguide.util.recycler.FloatButtonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A home channel's goods, in the order that the order view selects; the server sorts.
 */
public class CategoryPresenter implements CategoryDataLoader {

	private final GoodsListViews view;
	/**
	 * The adapter holds this same list, so it is cleared and refilled, never replaced.
	 */
	private final List<NormGoodsBean> goodsList = new ArrayList<>();
	private final GoodsListAdapter adapter = new GoodsListAdapter(goodsList);

	public CategoryPresenter(GoodsListViews view) {
		this.view = view;
	}

	@Override
	public void setCurrentPosition(int position) {
		FloatButtonHelper.show(view.getRecyclerView(), position, goodsList.size(), view.getFloatBtnLayout(),
				view.getFloatBtnNumLayout(), view.getCurrentNumView(), view.getTotalNumView(),
				view.getFloatBtnToTopLayout());
	}

	@Override
	public void init() {
		view.getRecyclerView().setAdapter(adapter);
		view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// findFirstVisibleItemPosition counts from 0; adding 1 makes the first item
				// position 1 for the float button.
				setCurrentPosition(view.getGridLayoutManager().findFirstVisibleItemPosition() + 1);
			}
		});
	}

	@Override
	public void prepare() {
		view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
			@Override
			public void onOrderChange(String order) {
				loadData(70002);
			}
		});
		view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(70002);
			}
		});
	}

	@Override
	public void loadData(int loadType) {
		// Only a first load shows the loading layout; a pull shows the swipe layout's own spinner
		// instead.
		if (loadType == 70002) {
			view.getLinearLoading().setVisibility(View.VISIBLE);
		}
		view.getLinearErrorReload().setVisibility(View.GONE);
		// For example, category 5 with an order of "price" gives
		// "home/category-goods?cid=5&order=price".
		String path = "home/category-goods?cid=" + view.getCategoryId() + "&order=" + view.getOrderView().getOrder();
		ApiClient.get(view.getHostActivity(), path, new TypeToken<List<NormGoodsBean>>() {
		}.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
			@Override
			public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
				// A null list means the page's views are gone by the time the answer arrives, so
				// nothing is touched.
				if (view.getRecyclerView() == null) {
					return;
				}
				// loaded runs on both outcomes, so the loading layout hides and the pull stops
				// either way.
				loaded();
				goodsList.clear();
				goodsList.addAll(response.getData());
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(Exception e) {
				if (view.getRecyclerView() == null) {
					return;
				}
				loaded();
				view.getLinearErrorReload().setVisibility(View.VISIBLE);
			}
		});
	}

	private void loaded() {
		view.getLinearLoading().setVisibility(View.GONE);
		view.getSwipeToLoadLayout().setRefreshing(false);
	}
}
