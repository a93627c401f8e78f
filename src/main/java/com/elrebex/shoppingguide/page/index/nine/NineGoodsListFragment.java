/*
 * Shows one 9.9 category as a page in the tab's pager: a two-column grid of goods fetched by the
 * category id passed to newInstance. initView calls lazyLoad once the list exists. lazyLoad acts
 * only when isVisible and isPrepared both hold: it updates the float button and, until one load
 * has succeeded, fetches the goods. The float button's views belong to IndexNineNewFragment, so
 * each page writes its own position and total into the same views. A failed load shows the parent
 * tab's error layout.
 */
package com.elrebex.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.recycler.FloatButtonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One 9.9 category's goods, loaded when the page first shows (again after a failed load); the 9.9
 * tab's float button follows the shown page's list.
 */
public class NineGoodsListFragment extends BaseFragment {

	/**
	 * The adapter shares this list, so a load refills it in place.
	 */
	private final List<NormGoodsBean> goodsList = new ArrayList<>();
	private RecyclerView recyclerView;
	private GridLayoutManager layoutManager;
	/**
	 * This is set only on success, so after a failed load the next lazyLoad tries again.
	 */
	private boolean loaded;

	public static NineGoodsListFragment newInstance(int categoryId) {
		Bundle args = new Bundle();
		// loadGoods reads the id back from the arguments, which the system keeps when it recreates
		// the fragment.
		args.putInt("category_id", categoryId);
		NineGoodsListFragment fragment = new NineGoodsListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The whole page is the list itself; no layout file is inflated.
		recyclerView = new RecyclerView(inflater.getContext());
		rootView = recyclerView;
	}

	@Override
	public void initPresenter() {
	}

	@Override
	protected void initView() {
		layoutManager = new GridLayoutManager(mActivity, 2);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(new GoodsListAdapter(goodsList));
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView list, int dx, int dy) {
				showFloatButton();
			}
		});
		// isPrepared marks that the list and its adapter now exist, so lazyLoad may use them;
		// lazyLoad then runs at once in case the page is already visible.
		isPrepared = true;
		lazyLoad();
	}

	/**
	 * The tab's float button follows the shown page's list: its position and total, its to-top.
	 */
	private void showFloatButton() {
		// For example, with the item at index 4 first on screen and 20 goods, the button shows
		// position 5 of a total of 20.
		FloatButtonHelper.show(recyclerView, layoutManager.findFirstVisibleItemPosition() + 1, goodsList.size(),
				IndexNineNewFragment.getFloatButtonLayout(), IndexNineNewFragment.getFloatNumLayout(),
				(TextView) IndexNineNewFragment.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_current),
				(TextView) IndexNineNewFragment.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_total),
				IndexNineNewFragment.getFloatToTopLayout());
	}

	@Override
	protected void lazyLoad() {
		if (isVisible && isPrepared) {
			showFloatButton();
			if (!loaded) {
				loadGoods();
			}
		}
	}

	public void loadGoods() {
		ApiClient.get(mActivity, "nine/goods?cid=" + getArguments().getInt("category_id"), new TypeToken<List<NormGoodsBean>>() {
		}.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
			@Override
			public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
				loaded = true;
				goodsList.clear();
				goodsList.addAll(response.getData());
				// The adapter set in initView wraps goodsList, so notifying it shows the new
				// goods.
				recyclerView.getAdapter().notifyDataSetChanged();
			}

			@Override
			public void onFailure(Exception e) {
				DebugLog.debug("NineGoodsListFragment-loadGoods-->" + e);
				// The tab's error layout, as a failed pull shows it; its reload shows this page again.
				NineNewView tab = (NineNewView) getParentFragment();
				// When the page is not nested in a parent fragment, this is null and no error
				// layout is shown.
				if (tab != null) {
					tab.getErrorReloadLayout().setVisibility(View.VISIBLE);
				}
			}
		});
	}
}
