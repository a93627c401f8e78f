/*
 * Loads the goods of the round named by the view's RushBuyRound and shows them in a list whose
 * adapter wraps goodsList. An empty layout shows when the answer has no goods. initList must run
 * first: it sets the adapter, reports the scroll position to the float button and wires the error
 * reload to a first load. A first load (70004) shows the loading layout, while a pull (70001)
 * relies on the swipe layout; loaded stops both on either outcome.
 */
package com.elrebex.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.mrbj.GoodsListView;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elrebex.shoppingguide.util.recycler.FloatButtonHelper;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GoodsListPresenterImpl implements GoodsListPresenter {

	private final GoodsListView view;
	private final List<NormGoodsBean> goodsList = new ArrayList<>();
	private final GoodsListAdapter adapter = new GoodsListAdapter(goodsList);

	public GoodsListPresenterImpl(GoodsListView view) {
		this.view = view;
	}

	@Override
	public void setCurrentPosition(int position) {
		FloatButtonHelper.show(view.getRecyclerView(), position, goodsList.size(), view.getFloatBtnLayout(),
				view.getFloatBtnNumLayout(), view.getCurrentNumView(), view.getTotalNumView(), view.getFloatBtnToTopLayout());
	}

	@Override
	public void initList() {
		view.getRecyclerView().setAdapter(adapter);
		view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				setCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
			}
		});
		view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadGoods(70004);
			}
		});
	}

	@Override
	public void loadGoods(int loadType) {
		// Only a first load shows the loading layout; a pull shows the swipe layout's own spinner
		// instead.
		if (loadType == 70004) {
			view.getLoadingLayout().setVisibility(View.VISIBLE);
		}
		view.getErrorReloadLayout().setVisibility(View.GONE);
		String round;
		try {
			// The round is URL-encoded so that spaces or symbols in it keep the query intact.
			// UTF-8 is always supported in Java, so the catch exists only because the exception is
			// checked.
			round = URLEncoder.encode(view.getRushBuyRound().getRound(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		ApiClient.get(view.getBaseActivity(), "half-fare/goods?round=" + round,
				new TypeToken<List<NormGoodsBean>>() {
				}.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
					@Override
					public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
						// A null list means the views are gone, so the answer is dropped.
						if (view.getRecyclerView() == null) {
							return;
						}
						loaded();
						goodsList.clear();
						goodsList.addAll(response.getData());
						adapter.notifyDataSetChanged();
						// The empty layout shows only when the answer held no goods.
						view.getEmptyBaseLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
					}

					@Override
					public void onFailure(Exception e) {
						if (view.getRecyclerView() == null) {
							return;
						}
						loaded();
						// The old goods stay in the list under the error layout.
						view.getErrorReloadLayout().setVisibility(View.VISIBLE);
					}
				});
	}

	private void loaded() {
		view.getLoadingLayout().setVisibility(View.GONE);
		view.getSwipeLayout().setRefreshing(false);
	}
}
