package com.elrebex.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.mrbj.GoodsListView;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GoodsListPresenterImpl implements GoodsListPresenter {

	private final GoodsListView view;
	private final List<NormGoodsBean> goodsList = new ArrayList<>();
	private final GoodsListAdapter adapter = new GoodsListAdapter(goodsList);
	private int currentPosition = 1;

	public GoodsListPresenterImpl(GoodsListView view) {
		this.view = view;
	}

	@Override
	public void setCurrentPosition(int position) {
		currentPosition = position;
	}

	@Override
	public void initList() {
		view.getRecyclerView().setAdapter(adapter);
		view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				setCurrentPosition(view.getLayoutManager().o() + 1);
				showFloatButton();
			}
		});
		view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadGoods(70004);
			}
		});
	}

	/**
	 * The float button shows the current and the total position once the list has left its top;
	 * its to-top part scrolls back to the first item.
	 */
	private void showFloatButton() {
		if (view.getFloatBtnLayout() == null) {
			return;
		}
		view.getFloatBtnLayout().setVisibility(currentPosition > 1 ? View.VISIBLE : View.GONE);
		view.getFloatBtnNumLayout().setVisibility(View.VISIBLE);
		view.getCurrentNumView().setText(String.valueOf(currentPosition));
		view.getTotalNumView().setText(view.getBaseActivity().getString(R.string.float_btn_total, goodsList.size()));
		// The float button is the host's, shared by every round's list: the list scrolled last owns it.
		view.getFloatBtnToTopLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.getRecyclerView().scrollToPosition(0);
			}
		});
	}

	@Override
	public void loadGoods(int loadType) {
		if (loadType == 70004) {
			view.getLoadingLayout().setVisibility(View.VISIBLE);
		}
		view.getErrorReloadLayout().setVisibility(View.GONE);
		String round;
		try {
			round = URLEncoder.encode(view.getRushBuyRound().getRound(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		ApiClient.get(view.getBaseActivity(), "half-fare/goods?round=" + round,
				new TypeToken<List<NormGoodsBean>>() {
				}.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
					@Override
					public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
						if (view.getRecyclerView() == null) {
							return;
						}
						loaded();
						goodsList.clear();
						goodsList.addAll(response.getData());
						adapter.notifyDataSetChanged();
						view.getEmptyBaseLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
					}

					@Override
					public void onFailure(Exception e) {
						if (view.getRecyclerView() == null) {
							return;
						}
						loaded();
						view.getErrorReloadLayout().setVisibility(View.VISIBLE);
					}
				});
	}

	private void loaded() {
		view.getLoadingLayout().setVisibility(View.GONE);
		view.getSwipeLayout().setRefreshing(false);
	}
}
