/*
 * Fetches the half-fare rounds from the server and turns that list into pager pages and tab
 * titles, one per round. loadData shows the loading layout and sends the request. On an answer it
 * hides the layout and passes the list to showRounds, unless the activity is destroyed. showRounds
 * installs an adapter that reads the same list for its count, its page fragments and its titles,
 * then binds the tab strip to the pager and reveals the tab area. A failure only hides the loading
 * layout and logs the exception.
 */
package com.elrebex.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.elrebex.shoppingguide.model.RushBuyRoundBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.elrebex.shoppingguide.page.mrbj.HalfFareView;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter {

	private final HalfFareView view;

	public HalfFareActivityPresenterImpl(HalfFareView view) {
		this.view = view;
	}

	@Override
	public void loadData() {
		view.getLoadingLayout().setVisibility(View.VISIBLE);
		ApiClient.get(view.getBaseActivity(), "half-fare/rounds", new TypeToken<List<RushBuyRoundBean>>() {
		}.getType(), new ApiClient.Callback<List<RushBuyRoundBean>>() {
			@Override
			public void onSuccess(ApiResponse<List<RushBuyRoundBean>> response) {
				view.getLoadingLayout().setVisibility(View.GONE);
				// The adapter needs the activity's fragment manager, so no pages are built once
				// the activity is destroyed.
				if (!view.getBaseActivity().isDestroyed()) {
					showRounds(response.getData());
				}
			}

			@Override
			public void onFailure(Exception e) {
				view.getLoadingLayout().setVisibility(View.GONE);
				DebugLog.debug("HalfFareActivityPresenterImpl-loadData-->" + e);
			}
		});
	}

	/**
	 * The adapter reads rounds on every call. Positions run from 0 to rounds.size() - 1: three
	 * rounds give pages 0, 1 and 2, each titled by its round_show.
	 */
	private void showRounds(final List<RushBuyRoundBean> rounds) {
		view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return HalfFareNewGoodsListFragment.newInstance(rounds.get(position));
			}

			@Override
			public int getCount() {
				return rounds.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return rounds.get(position).getRound_show();
			}
		});
		// The tabs are bound only after the adapter is set, so the pager they attach to already
		// has its pages.
		view.getTabLayout().setViewPager(view.getViewPager());
		view.getTabBackLayout().setVisibility(View.VISIBLE);
	}
}
